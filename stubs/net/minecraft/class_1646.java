// Stand-in for Minecraft 1.21.8's VillagerEntity (class_1646): reads `VillagerData` and `Gossips`.
package net.minecraft;

public class class_1646 extends class_3988 implements class_3851 {
    private final class_4136 gossip = new class_4136();
    private class_3850 villagerData;

    public class_1646(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        // Unlike the game, experience and restock data are not read.
        villagerData = class_3850.fromNbt(view.compound().getCompound("VillagerData"));
        gossip.read(view.compound().getList("Gossips"));
    }

    @Override
    public class_3850 method_7231() {
        return villagerData;
    }

    public class_4136 method_21651() {
        return gossip;
    }
}
