/*
 * Exercises chat through the test client: alias expansion in sent money commands, tabs that filter
 * incoming lines, sorting lines into channels from a prewritten channel file, reply headers that
 * follow their reply, mouse actions on tabs, and stripping variation selectors. Sent messages
 * print as > lines, and shown chat prints as [hud] lines.
 */
package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatTest {
    @TempDir
    Path gameDir;

    @Test
    void moneyCommandsGetTheirAliasesReplaced() throws Exception {
        // The amount after the player name is expanded even with words after it; 5x stays as is
        // because it does not parse, /pay without an amount passes untouched, and 2w in plain chat
        // is not replaced.
        String output = Client.run(gameDir, "key T", "type /pay bob 2.5w", "key ENTER", "key T", "type /pay bob 3kw for rent",
                "key ENTER", "key T", "type /addmoney 1e2k", "key ENTER", "key T", "type /qsput 5x", "key ENTER",
                "key T", "type /pay bob", "key ENTER", "key T", "type hello 2w", "key ENTER");

        assertEquals(List.of("> /pay bob 25000", "> /pay bob 30000000 for rent", "> /addmoney 100000", "> /qsput 5x",
                "> /pay bob", "> hello 2w"), output.lines().filter(line -> line.startsWith(">")).toList());
    }

    @Test
    void selectedTabFiltersTheChat() throws Exception {
        String output = Client.run(gameDir, "chat [交易] <VIP-Alice-01> sell", "key T", "render", "click 商業",
                "chat [交易] <VIP-Alice-01> buy", "chat [閒聊] <VIP-Bob-01> hi", "click 設施", "click 公開");

        // 所有, the leftmost tab, starts selected: its outline is drawn right after its text, at the
        // same point.
        assertTrue(output.contains("[draw] text \"所有\" at 4,204\n[draw] outline 4,204"), output);
        for (String tab : List.of("公開", "私人", "商業", "設施", "系統", "+")) {
            assertTrue(output.contains("[draw] text \"" + tab + "\""), tab);
        }
        String business = Client.between(output, "Switched to channel 商業", "Switched to channel 設施");
        assertTrue(business.contains("[hud] [交易] <VIP-Alice-01> buy"), business);
        assertFalse(business.contains("hi"), business);
        // 設施 matches neither line, so the chat shows the empty-combination placeholder instead.
        assertTrue(Client.between(output, "Switched to channel 設施", "Switched to channel 公開")
                .contains("[hud] 這個組合還沒有訊息記錄，試著查看或新增其他頻道..."), output);
        String open = Client.between(output, "Switched to channel 公開", "\0");
        assertTrue(open.contains("[hud] [閒聊] <VIP-Bob-01> hi") && !open.contains("[交易]"), open);
    }

    /** One tab per channel: clicking each refills the chat with the lines sorted into that channel. */
    @Test
    void linesAreSortedIntoChannels() throws Exception {
        // Each of the eight channels gets a tab named after it that accepts only that channel; the
        // file is written before start, so the mod reads it.
        List<String> channels = List.of("money", "casual", "game", "local", "private", "system", "campfire", "unknown");
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/fallout_tweaks_channel.json"), channels.stream()
                .map(c -> "{\"channel_config\":\"" + c + "\",\"accepted_tags\":[],\"accepted_channels\":[\"" + c + "\"],\"rejected_channels\":[]}")
                .toList().toString());

        String output = Client.run(gameDir, "chat [交易] <VIP-Alice-01> sell", "chat [閒聊] <VIP-Bob-01> hi",
                "chat [公共] <VIP-Bob-01> pub", "chat [領地] <VIP-Bob-01> claim", "chat [Alice -> 您] pm-in",
                "chat [您 -> Alice] pm-out", "chat [系統] Alice 想要你傳送到 該玩家 的位置", "chat [#camp] [-] <Bob> fire",
                "chat [系統] restart", "chat <S> notice", "chat [領地] entered", "chat [~] left claim",
                "chat [交易] <Discord-Carol> dsell", "chat [閒聊] <Discord-Dan> dhi", "chat plain line", "key T",
                "click money", "click casual", "click game", "click local", "click private", "click system",
                "click campfire", "click unknown");

        // Discord senders sort like VIP ones, and [~] counts as local; a [領地] line with a sender
        // is local, but one without a sender (entered) is system, as are <S> lines, and the bare
        // line ends up in unknown.
        assertHud(output, "money", "sell", "dsell");
        assertHud(output, "casual", "hi", "dhi");
        assertHud(output, "game", "pub");
        assertHud(output, "local", "claim", "[~] left claim");
        assertHud(output, "private", "pm-in", "pm-out");
        assertHud(output, "system", "想要你傳送到", "restart", "notice", "[領地] entered");
        assertHud(output, "campfire", "fire");
        assertHud(output, "unknown", "plain line");
    }

    private static void assertHud(String output, String tab, String... lines) {
        // The click refills the chat, and the next tick, seeing the new selection, refills it again.
        List<String> shown = Client.between(output, "Switched to channel " + tab + "\n", "Switched").lines().toList();
        // So the four expected system lines give eight; the from text ends in a newline, so the
        // switch line itself is not counted.
        assertEquals(2 * lines.length, shown.size(), tab + ": " + shown);
        for (String line : lines) {
            assertTrue(shown.stream().anyMatch(hud -> hud.contains(line)), tab + " lacks " + line + ": " + shown);
        }
    }

    @Test
    void replyHeaderShowsOnlyWithItsReply() throws Exception {
        // Both reply headers arrive while 公開 is selected: the first comes before a casual line the
        // tab shows, the second before a trade line it hides.
        String output = Client.run(gameDir, "key T", "click 公開", "key ESCAPE",
                "chat ┌──回覆自 <Bob> hi", "chat [閒聊] <VIP-Bob-01> shown", "chat ┌──回覆自 <Amy> hey", "chat [交易] <VIP-Bob-01> hidden");

        String chat = Client.between(output, "[screen] closed", "\0");
        assertTrue(chat.contains("[hud] ┌──回覆自 <Bob> hi\n[hud] [閒聊] <VIP-Bob-01> shown\n"), chat);
        assertFalse(chat.contains("Amy") || chat.contains("hidden"), chat);
    }

    @Test
    void tabsCanBeRemovedEditedAndAdded() throws Exception {
        // A middle click removes 系統, a right click on 私人 closes the chat and opens that tab's
        // editor, and + opens the editor for a new tab, where the run ends.
        String output = Client.run(gameDir, "key T", "click 系統 middle", "key T", "render", "click 私人 right", "key ESCAPE",
                "key T", "click +");

        // The render between the removal and the editing draws no 系統 tab, and the saved file no
        // longer lists it.
        assertFalse(Client.between(output, "Removing channel 系統", "Editing").contains("\"系統\""), output);
        assertFalse(Files.readString(gameDir.resolve("config/fallout_tweaks_channel.json")).contains("系統"));
        assertTrue(output.contains("Editing channel 私人\n[screen] closed\n[screen] 頻道設定"), output);
        assertTrue(output.endsWith("[screen] 頻道設定\n"), output);
    }

    @Test
    void variationSelectorsAreStrippedFromTheChatField() throws Exception {
        String output = Client.run(gameDir, "key T", "type a\uFE0Eb\uDB40\uDD00c", "render", "key ENTER");

        assertTrue(output.contains("[draw] field \"Chat\" = \"abc\""), output);
        assertTrue(output.contains("> abc"), output);
    }
}
