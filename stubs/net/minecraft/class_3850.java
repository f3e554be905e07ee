// Stand-in for Minecraft 1.21.8's VillagerData (class_3850): profession and level.
package net.minecraft;

public record class_3850(class_6880<class_3852> comp_3521, int comp_3522) {
    static class_3850 fromNbt(class_2487 nbt) {
        class_3852 profession = new class_3852(class_2561.method_43471(
                "entity.minecraft.villager." + class_2960.of(nbt.getString("profession")).method_12832()));
        return new class_3850(() -> profession, nbt.getInt("level", 1));
    }
}
