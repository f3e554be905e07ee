// Stand-in for Minecraft 1.21.8's TooltipComponent (class_5684).
package net.minecraft;

public interface class_5684 {
    int method_32661(class_327 textRenderer);

    int method_32664(class_327 textRenderer);
}
