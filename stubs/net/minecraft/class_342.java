// Stand-in for Minecraft 1.21.8's TextFieldWidget (class_342): typing appends, BACKSPACE erases the last
// character; every change calls the changed listener.
package net.minecraft;

import java.util.function.Consumer;
import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private String text = "";
    Consumer<String> changedListener = text -> {
    };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public String method_1882() {
        return text;
    }

    /**
     * No length limit or text filter applies; the real field cuts text to its maximum length, 32
     * by default.
     */
    public void method_1852(String text) {
        this.text = text;
        changedListener.accept(text);
    }

    void write(String typed) {
        method_1852(text + typed);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        method_1852(text.substring(0, text.offsetByCodePoints(text.length(), -1)));
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.draw("field \"" + method_25369().getString() + "\" = \"" + text + "\"");
    }
}
