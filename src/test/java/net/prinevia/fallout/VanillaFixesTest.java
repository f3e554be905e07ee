/*
 * Checks changes to vanilla behaviour through the test client: the beacon's tier-three powers,
 * middle-click cloning in survival, stack merging, the skins of other players and removal from a
 * team.
 */
package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VanillaFixesTest {
    @TempDir
    Path gameDir;

    @Test
    void beaconOffersRegenerationAtTierThree() throws Exception {
        String output = Client.run(gameDir, "beacon");

        // Tier 3 offers regeneration beside strength, and tier 4 offers it too.
        assertTrue(output.contains("[beacon] tier 1: speed, haste\n[beacon] tier 2: resistance, jump_boost\n"
                + "[beacon] tier 3: strength, regeneration\n[beacon] tier 4: regeneration\n"), output);
    }

    @Test
    void middleClickClonesInSurvival() throws Exception {
        String output = Client.run(gameDir, "gamemode survival", "slot 0 minecraft:diamond 5", "key E", "click slot 0 middle");

        // Middle-clicking slot 0 in survival leaves its 5 diamonds in place and puts a full 64 on
        // the cursor.
        assertTrue(output.contains("[click] slot 0: 5 minecraft:diamond, cursor: 64 minecraft:diamond"), output);
    }

    @Test
    void stacksDifferingOnlyInPublicBukkitValuesMerge() throws Exception {
        // The stacks are clicked in pairs: 0 onto 1, 2 onto 3, and 4 onto 5.
        String output = Client.run(gameDir, "slot 0 minecraft:diamond 5 {PublicBukkitValues:{\"x:y\":1b}}",
                "slot 1 minecraft:diamond 3", "slot 2 minecraft:diamond 5 {PublicBukkitValues:{\"x:y\":1b},owner:\"a\"}",
                "slot 3 minecraft:diamond 3 {owner:\"a\"}", "slot 4 minecraft:diamond 5 {owner:\"b\"}",
                "slot 5 minecraft:diamond 3 {owner:\"a\"}", "key E", "click slot 0", "click slot 1", "click slot 2",
                "click slot 3", "click slot 4", "click slot 5");

        assertTrue(output.contains("[click] slot 1: 8 minecraft:diamond, cursor: 0 minecraft:air"), output);
        assertTrue(output.contains("[click] slot 3: 8 minecraft:diamond, cursor: 0 minecraft:air"), output);
        // 5 diamonds with PublicBukkitValues dropped onto 3 plain ones merge into 8, as does the
        // pair that also shares owner a; owner b onto owner a differs in another tag, so the
        // stacks swap and 3 stay on the cursor.
        assertTrue(output.contains("[click] slot 5: 5 minecraft:diamond, cursor: 3 minecraft:diamond"), output);
    }

    @Test
    void otherPlayersUnsignedSkinsShow() throws Exception {
        String output = Client.run(gameDir, "player 8667ba71-b85a-4004-af54-457a9734eed7 Bob skins/bob.png",
                "player 11111111-b85a-4004-af54-457a9734eed7 Carol", "render");

        // Bob has a skin file and Carol has none, so Carol falls back to the default skin.
        assertTrue(output.contains("[draw] skin skins/bob.png at 150,20\n[draw] text \"Bob\""), output);
        assertTrue(output.contains("[draw] skin default skin at 150,29\n[draw] text \"Carol\""), output);
    }

    @Test
    void leavingATeamOneIsNotOnDoesNotDisconnect() throws Exception {
        String output = Client.run(gameDir, "team red add Alice", "team blue remove Alice", "render", "team red remove Alice",
                "render");

        // Removing Alice from blue, a team she never joined, is logged and cancelled instead of
        // disconnecting; removing her from red then works, so both teams end up empty.
        assertTrue(output.contains("INFO Scoreboard - Cancelled Disconnect with throwing errors"), output);
        assertFalse(output.contains("[disconnect]"), output);
        assertTrue(output.contains("[draw] team red: Alice\n[draw] team blue: \n[draw] team red: \n"), output);
    }
}
