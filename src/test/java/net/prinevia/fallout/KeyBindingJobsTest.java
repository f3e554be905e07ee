/*
 * Tests the key bindings through the test client: the keypad shard switcher that sends /ts, its
 * use of the shard read from the tab-list header, the copy-mode cycle, and copying the targeted
 * block or the player position. Copies print as [clipboard] lines, and mode changes print as
 * action-bar lines.
 */
package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyBindingJobsTest {
    // The mod prints these from launched work that reads the copy mode when it runs, so the next key waits for them.
    static final Client.Await COPIED = Client.await("[clipboard]"), MODE_SHOWN = Client.await("[actionbar] Copy mode: ");

    @TempDir
    Path gameDir;

    @Test
    void switchServerScreenSendsTheShard() throws Exception {
        // Each KP_ADD starts an entry, and the seven commands pair with the groups in order: 0,5,0
        // gives 50, ENTER sends a lone 5, 1 then backspace then 7 gives 7, and KP_ADD followed by
        // KP_SUBTRACT sends nothing.
        String output = Client.run(gameDir, "key KP_ADD", "render", "key KP_1", "key KP_2",
                "key KP_ADD", "key KP_0", "key KP_5", "key KP_0",
                "key KP_ADD", "key KP_5", "key ENTER",
                "key KP_ADD", "key KP_1", "key KP_0", "key KP_5",
                "key KP_ADD", "key KP_0", "key KP_1", "key KP_0",
                "key KP_ADD", "key KP_1", "key BACKSPACE", "key KP_7", "key KP_ENTER",
                "key KP_ADD", "key KP_SUBTRACT",
                "key KP_ADD", "key KP_1", "key KP_0", "key KP_ENTER", "render");

        assertTrue(output.contains("[screen] 切換分流"), output);
        assertTrue(output.contains("[draw] text \"---\""), output);
        assertEquals("> /ts 12,> /ts 50,> /ts 5,> /ts 105,> /ts 10,> /ts 7,> /ts 10",
                String.join(",", output.lines().filter(line -> line.startsWith(">")).toList()));
        assertTrue(output.endsWith("[draw] text \"❌\" at 206,14 scale 2.5\n"), output);
    }

    @Test
    void tabListHeaderGivesTheCurrentShard() throws Exception {
        String output = Client.run(gameDir, "header 你位於 : §a分流12", "key KP_ADD", "key KP_1", "key KP_2", "render",
                "bind key.fallout.insec_switch_server I", "key ESCAPE", "key I", "key KP_7", "key KP_3");

        assertFalse(output.contains("> /ts 12"), output);
        assertTrue(output.contains("[draw] text \"❌\""), output);
        assertTrue(output.contains("> /server server73"), output);
    }

    @Test
    void copyModeCyclesThroughAllNine() throws Exception {
        List<Object> input = new ArrayList<>(List.of("bind key.fallout.copy_mode C"));
        for (int i = 0; i < 9; i++) {
            input.addAll(List.of("key C", MODE_SHOWN));
        }
        String output = Client.run(gameDir, input.toArray());

        // The first press shows XYZ_TOML, so the mode starts at X_Y_Z_COMMA, the mode before it,
        // and nine presses return to it; 23 is the length of the action-bar prefix.
        assertEquals("XYZ_TOML,ID,NAMESPACED_ID,X,Y,Z,XYZ,X_Y_Z,X_Y_Z_COMMA", String.join(",",
                output.lines().filter(line -> line.startsWith("[actionbar] Copy mode: ")).map(line -> line.substring(23)).toList()));
    }

    @Test
    void copiesTheTargetedBlock() throws Exception {
        String output = Client.run(gameDir, "look 10 64 -3 minecraft:stone", "bind key.fallout.copy_pos P",
                "bind key.fallout.copy_mode C", "key P", COPIED, "key C", MODE_SHOWN, "key P", COPIED, "key C", MODE_SHOWN,
                "key P", COPIED, "key C", MODE_SHOWN, "key P", COPIED, "look none", "key P");

        // Traced in order: X_Y_Z_COMMA gives 10, 64, -3; the first line of XYZ_TOML is X = 10; ID
        // drops the namespace and NAMESPACED_ID keeps it. With no block targeted, the last P
        // copies nothing.
        assertEquals(List.of("[clipboard] 10, 64, -3", "[clipboard] X = 10", "[clipboard] stone", "[clipboard] minecraft:stone"),
                output.lines().filter(line -> line.startsWith("[clipboard]")).toList());
        assertTrue(output.contains("[clipboard] X = 10\nY = 64\nZ = -3\n"), output);
    }

    @Test
    void copiesThePlayerPositionRoundedToHalfBlocks() throws Exception {
        String output = Client.run(gameDir, "pos 12.26 64 -3.3", "bind key.fallout.copy_player_pos V",
                "bind key.fallout.copy_mode C", "key V", COPIED, "key C", MODE_SHOWN, "key C", MODE_SHOWN, "key V");

        // Rounding to the nearest half: 12.26 × 2 = 24.52 rounds to 25, giving 12.5, and -3.3 × 2
        // = -6.6 rounds to -7, giving -3.5. In ID mode, two presses later, V copies nothing.
        assertTrue(output.contains("[clipboard] 12.5, 64.0, -3.5"), output);
        assertEquals(1, output.lines().filter(line -> line.startsWith("[clipboard]")).count(), output);
    }
}
