// Stand-in for Fabric Loader's API: the game and config directories, and the mods' entrypoints from their
// fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Impl.INSTANCE;
    }

    Path getConfigDir();

    <T> List<T> getEntrypoints(String key, Class<T> type);

    final class Impl implements FabricLoader {
        private static final Impl INSTANCE = new Impl();
        private Path gameDir;

        /** Fabric's hook in the client's constructor: the game directory is known, the client mods start. */
        public static void startClient(Path gameDir) {
            INSTANCE.gameDir = gameDir;
            INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }

        @Override
        public Path getConfigDir() {
            try {
                return Files.createDirectories(gameDir.resolve("config"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /** Entrypoints with the `kotlin` adapter: each is an object, its INSTANCE. */
        @Override
        public <T> List<T> getEntrypoints(String key, Class<T> type) {
            List<T> entrypoints = new ArrayList<>();
            try {
                for (URL mod : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                    for (JsonElement entry : json.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                        Class<?> entrypoint = Class.forName(entry.getAsJsonObject().get("value").getAsString());
                        entrypoints.add(type.cast(entrypoint.getField("INSTANCE").get(null)));
                    }
                }
            } catch (ReflectiveOperationException | IOException e) {
                throw new RuntimeException(e);
            }
            return entrypoints;
        }
    }
}
