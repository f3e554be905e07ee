// Stand-in for Minecraft 1.21.8's Screen (class_437). Shift and Alt are the modifiers held by the `hold` input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    static boolean shiftDown;
    static boolean altDown;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Escape closes unconditionally here, and Tab and the arrow keys move no focus, unlike the
     * real Screen, which checks shouldCloseOnEsc and navigates with them.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    public void method_25395(class_364 element) {
        if (focused != null) {
            focused.method_25365(false);
        }
        focused = element;
        if (element != null) {
            element.method_25365(true);
        }
    }

    public class_364 method_25399() {
        return focused;
    }

    protected void method_48263(class_8016 path) {
        method_25395(path.comp_1188());
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        drawables.add(child);
        return method_25429(child);
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {
        children.remove(child);
        drawables.remove(child);
    }

    /**
     * Reads the flags set by the hold input; the real Screen asks the keyboard whether either
     * Shift key is down.
     */
    public static boolean method_25442() {
        return shiftDown;
    }

    public static boolean method_25443() {
        return altDown;
    }
}
