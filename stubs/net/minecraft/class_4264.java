// Stand-in for Minecraft 1.21.8's PressableWidget (class_4264): a click presses it; it draws its label.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(class_310.method_1551().textRenderer, method_25369(), method_46426(), method_46427(), -1, true);
    }
}
