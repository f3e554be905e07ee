// Stand-in for Minecraft 1.21.8's LivingEntity (class_1309): reads its equipment. The game declares its
// equipment field protected; it is public here because the mod is compiled against the game as its access
// widener (fallout_tweaks.accesswidener) opens it, and the launcher widens it at run time too.
package net.minecraft;

public class class_1309 extends class_1297 {
    public final class_10630 field_56535 = new class_10630();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5651(class_11368 view) {
        class_2487 equipment = view.compound().getCompound("equipment");
        for (class_1304 slot : class_1304.values()) {
            field_56535.slots.put(slot, class_1799.fromNbt(equipment.getCompound(slot.key)));
        }
    }
}
