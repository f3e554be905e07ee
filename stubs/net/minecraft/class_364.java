// Stand-in for Minecraft 1.21.8's Element (class_364).
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    void method_25365(boolean focused);

    boolean method_25370();
}
