/*
 * Drives the channel editor through the test client: adding a tab from +, naming it, choosing
 * channels and saving, then editing it from a right click. The checks read the drawn widgets, the
 * chat shown after switching tabs and the saved fallout_tweaks_channel.json.
 */
package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChannelSettingsTest {
    @TempDir
    Path gameDir;

    @Test
    void addedChannelIsSavedAndFiltersTheChat() throws Exception {
        // The new tab 錢莊 ends up accepting 交易頻道 (saved as money) and rejecting 閒聊頻道 (saved as
        // casual), so of the trade and casual lines sent after saving, the tab should show only
        // the trade one.
        String output = Client.run(gameDir, "key T", "click +", "render", "click 頻道名稱", "key BACKSPACE", "key BACKSPACE",
                "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "type 錢莊", "click 交易頻道", "click 交易頻道",
                "click 閒聊頻道", "click Save", "render", "chat [交易] <VIP-Alice-01> sell", "chat [閒聊] <VIP-Bob-01> hi",
                "click 錢莊", "key ESCAPE", "key T", "click 錢莊 right", "click 頻道名稱", "key BACKSPACE", "click 接收所有",
                "click 抽獎頻道", "click Save", "key T", "render");

        assertTrue(output.contains("[draw] text \"頻道名稱 = 自訂頻道名稱  頻道名稱不能為空\""), output);
        assertTrue(output.contains("[draw] text \"接收所有 = off\""), output);
        assertTrue(output.contains("[draw] text \"交易頻道 = 無\""), output);
        String added = Client.between(output, "Switched to channel 錢莊", "[screen]");
        assertTrue(added.contains("sell") && !added.contains("hi"), added);
        // Renamed, the tab keeps its place (after the six default tabs) and stays selected.
        assertTrue(output.contains("[draw] text \"錢\" at 124,204\n[draw] outline 124,204"), output);
        String channels = Files.readString(gameDir.resolve("config/fallout_tweaks_channel.json"));
        // The edited tab stays the last entry of the saved array under its shortened name 錢, gains
        // the all tag from 接收所有 and keeps the channel choices of the first save.
        assertTrue(channels.endsWith("{\"channel_config\":\"錢\",\"accepted_tags\":[\"all\"],\"accepted_channels\":[\"money\"],"
                + "\"rejected_channels\":[\"casual\"]}]"), channels);
    }

    @Test
    void saveIsRefusedWithoutAName() throws Exception {
        String output = Client.run(gameDir, "key T", "click +", "click Save", "click 頻道名稱", "key BACKSPACE",
                "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "click Save", "render",
                "click Cancel");

        assertTrue(output.contains("[draw] text \"頻道名稱 =   頻道名稱不能為空\""), output);
        // Exactly one 頻道設定 screen opens, so neither Save closed the editor, and Cancel then leads
        // back to the chat screen.
        assertEquals(1, output.split("\\[screen] 頻道設定").length - 1, output);
        assertTrue(output.substring(output.lastIndexOf("[screen]")).startsWith("[screen] Chat"), output);
        assertFalse(Files.readString(gameDir.resolve("config/fallout_tweaks_channel.json")).contains("自訂頻道名稱"));
    }
}
