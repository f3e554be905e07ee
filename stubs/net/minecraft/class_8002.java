// Stand-in for Minecraft 1.21.8's TooltipBackgroundRenderer (class_8002).
package net.minecraft;

public class class_8002 {
    public static void method_47946(class_332 context, int x, int y, int width, int height, class_2960 texture) {
        context.draw("panel " + x + "," + y + " " + width + "x" + height);
    }
}
