// Stand-in for Minecraft's client main class: starts the client stand-in in the game directory given by
// --gameDir (else the working directory) and feeds it standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) throws Exception {
        int gameDir = List.of(args).indexOf("--gameDir");
        new class_310(Path.of(gameDir >= 0 ? args[gameDir + 1] : "."))
                .run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }
}
