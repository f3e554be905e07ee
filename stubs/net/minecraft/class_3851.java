// Stand-in for Minecraft 1.21.8's VillagerDataContainer (class_3851).
package net.minecraft;

public interface class_3851 {
    class_3850 method_7231();
}
