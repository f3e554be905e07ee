// Stand-in for Minecraft 1.21.8's ZombieVillagerEntity (class_1641): reads `Offers`, `ConversionTime` (-1: not
// converting) and `ConversionPlayer`.
package net.minecraft;

import java.util.UUID;

public class class_1641 extends class_1309 {
    private class_1916 field_17047;
    private UUID field_7421;
    private int conversionTime = -1;

    public class_1641(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        class_2487 nbt = view.compound();
        field_17047 = class_1916.fromNbt(nbt.getCompound("Offers"));
        conversionTime = nbt.getInt("ConversionTime", -1);
        field_7421 = nbt.getUuid("ConversionPlayer");
    }

    /**
     * Converting is judged from the stored time here, while the game reads a tracked converting
     * flag.
     */
    public boolean method_7198() {
        return conversionTime > -1;
    }
}
