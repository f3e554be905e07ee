/*
 * Checks start-up: mixins apply without failures, key bindings can be set by id, and config files
 * are written with defaults when absent and left untouched when present.
 */
package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path gameDir;

    @Test
    void startsWithMixinsAppliedAndWritesDefaultConfig() throws Exception {
        String output = Client.run(gameDir, "bind key.fallout.copy_mode C", "bind key.fallout.nothing C");

        assertFalse(output.contains("FAILED") || output.contains("Exception"), output);
        assertTrue(output.contains("[controls] 切換複製格式 (Fallout 小工具): C"), output);
        assertTrue(output.contains("[controls] no such key binding: key.fallout.nothing"), output);
        String channels = Files.readString(gameDir.resolve("config/fallout_tweaks_channel.json"));
        // The default channel file begins with 所有 and then holds 公開, 私人, 商業, 設施 and 系統 in that
        // order.
        assertTrue(channels.matches("\\[\\{\"channel_config\":\"所有\".*\"公開\".*\"私人\".*\"商業\".*\"設施\".*\"系統\".*"), channels);
        // The general config starts as an empty JSON object.
        assertEquals("{}", Files.readString(gameDir.resolve("config/fallout_tweaks.json")));
    }

    @Test
    void existingConfigIsReadNotRewritten() throws Exception {
        Path config = Files.createDirectories(gameDir.resolve("config"));
        String channels = "[{\"channel_config\":\"只有我\",\"accepted_tags\":[\"all\"],\"accepted_channels\":[],\"rejected_channels\":[]}]";
        Files.writeString(config.resolve("fallout_tweaks_channel.json"), channels);
        Files.writeString(config.resolve("fallout_tweaks.json"), "{\"only_fallout\":true}");

        String output = Client.run(gameDir, "key T", "render");

        // Only the configured tab is drawn, not the default 所有, and both files keep their exact
        // text.
        assertTrue(output.contains("[draw] text \"只有我\""), output);
        assertFalse(output.contains("\"所有\""), output);
        assertEquals(channels, Files.readString(config.resolve("fallout_tweaks_channel.json")));
        assertEquals("{\"only_fallout\":true}", Files.readString(config.resolve("fallout_tweaks.json")));
    }
}
