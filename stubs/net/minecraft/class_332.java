// Stand-in for Minecraft 1.21.8's DrawContext (class_332): nothing is rendered; each thing drawn is printed
// as a `[draw]` line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    void draw(String what) {
        System.out.println("[draw] " + what);
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        draw(String.format("outline %d,%d %dx%d #%08X", x, y, width, height, color));
    }

    /**
     * Color and shadow are ignored here; the real DrawContext colors the text and shadows it when
     * asked.
     */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        draw("text \"" + text.getString() + "\" at " + (int) at.x + "," + (int) at.y
                + (matrices.m00 != 1 ? " scale " + matrices.m00 : ""));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        method_51424(null, null, stack, x, y, 0);
    }

    private void method_51424(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed) {
        if (!stack.method_7960()) {
            draw("item " + stack + " at " + x + "," + y);
        }
    }

    /** The count is part of the item's own line. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
    }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        draw("tooltip at " + x + "," + y + ": " + lines.stream().map(class_2561::getString).collect(Collectors.joining(" | ")));
    }

    /**
     * The lines are stack.item as text plus the callback's additions, passed null context and
     * type; the game builds them from the stack's own tooltip.
     */
    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470(stack.item)));
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        method_51434(textRenderer, lines, x, y);
    }
}
