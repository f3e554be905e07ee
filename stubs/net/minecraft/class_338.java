// Stand-in for Minecraft 1.21.8's ChatHud (class_338): keeps the last 100 lines, newest first, and prints each
// line made visible as `[hud] …`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<class_303> field_2061 = new ArrayList<>();
    private final List<class_303.class_7590> field_2064 = new ArrayList<>();

    public void method_1812(class_2561 message) {
        method_44811(message, null, null);
    }

    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        class_303 line = new class_303(class_310.method_1551().field_1705.method_1738(), message, signature, indicator);
        method_45027(line);
        method_1815(line);
        method_58744(line);
    }

    /** The game logs each chat line; the `[hud]` line already shows it here. */
    private void method_45027(class_303 message) {
    }

    private void method_1815(class_303 message) {
        // Each message makes exactly one visible line; the real ChatHud wraps it to the chat
        // width, which may give several.
        field_2064.add(0, new class_303.class_7590(message.creationTick(), message.content()));
        System.out.println("[hud] " + message.content().getString());
        if (field_2064.size() > 100) {
            field_2064.removeLast();
        }
    }

    private void method_58744(class_303 message) {
        field_2061.add(0, message);
        if (field_2061.size() > 100) {
            field_2061.removeLast();
        }
    }

    public void method_44813() {
        field_2064.clear();
        for (int i = field_2061.size() - 1; i >= 0; i--) {
            method_1815(field_2061.get(i));
        }
    }

    void render(class_332 context, class_327 textRenderer) {
        for (int i = field_2064.size() - 1; i >= 0; i--) {
            context.method_51439(textRenderer, field_2064.get(i).content(), 4, 200 - i * 9, -1, true);
        }
    }
}
