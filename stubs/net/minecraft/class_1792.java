// Stand-in for Minecraft 1.21.8's Item (class_1792), for its TooltipContext type.
package net.minecraft;

public class class_1792 {
    public interface class_9635 {
    }
}
