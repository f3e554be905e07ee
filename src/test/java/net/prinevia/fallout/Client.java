package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Starts the client stand-in with the mod loaded, as the README does, and feeds it input lines. */
final class Client {
    /** Input that sends nothing: the next line waits until the output holds `text` after what earlier waits found. */
    record Await(String text, String repeat) {}

    static Await await(String text) {
        return new Await(text, null);
    }

    /** Like await(text), for work that shows only when asked: `repeat` is sent again each tick until `text` shows. */
    static Await await(String text, String repeat) {
        return new Await(text, repeat);
    }

    /**
     * Sends each line, waiting where an Await stands (for what the mod's launched work prints), and returns everything
     * the client printed, logs included; fails when it does not end normally or a wait takes over a minute.
     */
    static String run(Path gameDir, Object... lines) throws Exception {
        Process client = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.KnotClient", "--gameDir",
                gameDir.toString()).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        Thread reader = new Thread(() -> {
            try (Reader in = new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)) {
                char[] buffer = new char[8192];
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                    synchronized (output) {
                        output.append(buffer, 0, n);
                        output.notifyAll();
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                synchronized (output) {
                    output.notifyAll();
                }
            }
        });
        reader.start();
        int found = 0;
        try (OutputStream input = client.getOutputStream()) {
            for (Object line : lines) {
                if (!(line instanceof Await await)) {
                    input.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                    input.flush();
                    continue;
                }
                long deadline = System.currentTimeMillis() + 60_000, next = 0;
                synchronized (output) {
                    while (output.indexOf(await.text(), found) < 0) {
                        if (!reader.isAlive() || System.currentTimeMillis() > deadline) {
                            client.destroy();
                            fail("no \"" + await.text() + "\" in:\n" + output);
                        }
                        if (await.repeat() != null && System.currentTimeMillis() >= next) {
                            input.write((await.repeat() + "\n").getBytes(StandardCharsets.UTF_8));
                            input.flush();
                            next = System.currentTimeMillis() + 50;
                        }
                        output.wait(50);
                    }
                    found = output.indexOf(await.text(), found) + await.text().length();
                }
            }
        }
        assertEquals(0, client.waitFor(), output.toString());
        reader.join();
        return output.toString();
    }

    /** The part of the output after the first `from` and before the next `to` (or the end). */
    static String between(String output, String from, String to) {
        String rest = output.substring(output.indexOf(from) + from.length());
        return rest.contains(to) ? rest.substring(0, rest.indexOf(to)) : rest;
    }
}
