/*
 * Tests the preview for eggs that carry a captured entity's NBT, either in SafariNetRawData or as
 * older Base64 in SafariNetData. With SHIFT held, the tooltip lists villager details and the
 * entity, its equipment and its trades are drawn; holding SHIFT with ALT pins the preview. Player
 * names in the tooltip start as 未知 and become the name once the lookup finishes.
 */
package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SafariNetTest {
    static final String ALICE = "player 8667ba71-b85a-4004-af54-457a9734eed7 Alice";
    /**
     * The same UUID as ALICE's, written as the four signed ints that NBT uses.
     */
    static final String ALICE_UUID = "[I;-2040022415,-1202044924,-1353431686,-1758138665]";
    /**
     * A level-3 librarian with a major_positive gossip about Alice, two trades (the second with a
     * second cost) and an iron helmet.
     */
    static final String LIBRARIAN = "{id:\"minecraft:villager\",VillagerData:{profession:\"minecraft:librarian\",level:3},"
            + "Gossips:[{Type:\"major_positive\",Value:20,Target:" + ALICE_UUID + "}],"
            + "Offers:{Recipes:[{buy:{id:\"minecraft:emerald\",count:24},sell:{id:\"minecraft:book\",count:1}},"
            + "{buy:{id:\"minecraft:paper\",count:5},buyB:{id:\"minecraft:emerald\",count:1},sell:{id:\"minecraft:emerald\",count:2}}]},"
            + "equipment:{head:{id:\"minecraft:iron_helmet\",count:1}}}";

    @TempDir
    Path gameDir;

    @Test
    void shiftShowsTheCapturedVillager() throws Exception {
        // The name lookup shows only on a new frame, so the await sends render each tick until
        // Alice's name appears.
        String output = Client.run(gameDir, ALICE, "slot 9 minecraft:egg 1 {SafariNetRawData:" + LIBRARIAN + "}", "key E",
                "hover 9", "render", "hold SHIFT", "render",
                Client.await("§a給予 Alice 折扣", "render"));

        String plain = Client.between(output, "[screen] Inventory", "[draw] tooltip at 141,129: minecraft:egg");
        assertTrue(plain.contains("[draw] entity minecraft:player"), plain);
        assertFalse(plain.contains("villager"), plain);
        String shift = Client.between(output, "minecraft:egg\n", "\0");
        assertFalse(shift.contains("entity minecraft:player"), shift);
        assertTrue(shift.contains("tooltip at 146,104: 職業: entity.minecraft.villager.librarian | 等級: merchant.level.3 | §a給予 未知 折扣"), shift);
        assertTrue(shift.contains("§a給予 Alice 折扣"), shift);
        assertTrue(shift.contains("[draw] item 1 minecraft:iron_helmet"), shift);
        // Emeralds appear in both trades, so two of them are told apart by their x position.
        for (String item : new String[] {"minecraft:book", "minecraft:emerald at 151", "minecraft:paper", "minecraft:emerald at 169"}) {
            assertTrue(shift.contains(item), item);
        }
        assertTrue(shift.contains("[draw] entity minecraft:villager"), shift);
    }

    @Test
    void oldBase64DataGivesTheSamePreview() throws Exception {
        // The same SNBT as LIBRARIAN, Base64-encoded into the older string field.
        String old = Base64.getEncoder().encodeToString(LIBRARIAN.getBytes(StandardCharsets.UTF_8));
        String output = Client.run(gameDir, "slot 9 minecraft:egg 1 {SafariNetData:\"" + old + "\"}", "hold SHIFT", "open chest",
                "hover 9", "render");

        assertTrue(output.contains("職業: entity.minecraft.villager.librarian | 等級: merchant.level.3"), output);
        assertTrue(output.contains("[draw] entity minecraft:villager"), output);
    }

    @Test
    void badOrLifelessDataShowsNoPreview() throws Exception {
        // Three eggs give no preview, each for a different reason: invalid Base64 (logged as a
        // warning), raw data for a minecraft:item entity, and no data at all.
        String output = Client.run(gameDir, "slot 9 minecraft:egg 1 {SafariNetData:\"not base64!\"}",
                "slot 10 minecraft:egg 1 {SafariNetRawData:{id:\"minecraft:item\"}}", "slot 11 minecraft:egg", "hold SHIFT",
                "open chest", "hover 9", "render", "hover 10", "render", "hover 11", "render");

        assertTrue(output.contains("WARN SafariNetRenderer - Failed to parse NBT tag from string: not base64!"), output);
        assertFalse(output.contains("[draw] entity") || output.contains("[draw] panel"), output);
    }

    @Test
    void convertingZombieVillagerAndPinnedPreview() throws Exception {
        String zombie = "{id:\"minecraft:zombie_villager\",ConversionTime:100,ConversionPlayer:" + ALICE_UUID + "}";
        // SHIFT with ALT pins the preview of slot 9, so it stays while slot 10 is hovered; it
        // still draws over the chat screen until only SHIFT is held.
        String output = Client.run(gameDir, ALICE, "slot 9 minecraft:egg 1 {SafariNetRawData:" + zombie + "}", "slot 10 minecraft:egg",
                "open chest", "hover 9", "hold SHIFT ALT", "render", "hover 10",
                Client.await("轉化中的治療者: Alice", "render"), "key ESCAPE", "key T", "render",
                "hold SHIFT", "render", "render");

        assertTrue(output.contains("tooltip at 146,104: §a此殭屍村民正在轉化 | §a轉化中的治療者: 未知"), output);
        String pinned = Client.between(output, "[draw] tooltip at 141,129: minecraft:egg", "[screen] closed");
        assertTrue(pinned.contains("轉化中的治療者: Alice"), pinned);
        String chat = Client.between(output, "[screen] Chat", "\0");
        assertTrue(chat.contains("[draw] entity minecraft:zombie_villager"), chat);
        // Only the last frame, drawn after ALT is released, is checked for the entity's absence.
        String unpinned = chat.substring(chat.lastIndexOf("[draw] text \"商業\""));
        assertFalse(unpinned.contains("zombie"), unpinned);
    }
}
