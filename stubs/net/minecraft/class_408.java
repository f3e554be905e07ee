// Stand-in for Minecraft 1.21.8's ChatScreen (class_408): ENTER sends the field (a leading / as a command)
// and closes the screen.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_408 extends class_437 {
    protected class_342 field_2382;

    public class_408() {
        super(class_2561.method_43470("Chat"));
    }

    @Override
    protected void method_25426() {
        field_2382 = new class_342(field_22793, 4, field_22790 - 12, field_22789 - 4, 12, class_2561.method_43470("Chat"));
        field_2382.changedListener = this::method_23945;
        method_25429(field_2382);
        method_25395(field_2382);
    }

    /**
     * Empty here; the real screen refreshes its command suggestions on each change.
     */
    private void method_23945(String chatText) {
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (keyCode != GLFW.GLFW_KEY_ENTER && keyCode != GLFW.GLFW_KEY_KP_ENTER) {
            return false;
        }
        // Sent text is not added to the chat history, as the real screen does.
        String text = field_2382.method_1882().trim();
        if (text.startsWith("/")) {
            field_22787.method_1562().method_45730(text.substring(1));
        } else if (!text.isEmpty()) {
            field_22787.method_1562().sendChatMessage(text);
        }
        field_22787.method_1507(null);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        field_2382.method_25394(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
