package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Starts the client stand-in with the mod loaded, as the README does, and feeds it input lines. */
final class Client {
    /** Returns everything the client printed, logs included; fails when it does not end normally. */
    static String run(Path gameDir, String... lines) throws Exception {
        Process client = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.KnotClient", "--gameDir",
                gameDir.toString()).redirectErrorStream(true).start();
        try (OutputStream input = client.getOutputStream()) {
            input.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, client.waitFor(), output);
        return output;
    }

    /** The part of the output after the first `from` and before the next `to` (or the end). */
    static String between(String output, String from, String to) {
        String rest = output.substring(output.indexOf(from) + from.length());
        return rest.contains(to) ? rest.substring(0, rest.indexOf(to)) : rest;
    }
}
