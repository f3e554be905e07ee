// Stand-in for Minecraft 1.21.8's ChatHudLine (class_303) and its Visible line (class_7590).
package net.minecraft;

public record class_303(int creationTick, class_2561 content, class_7469 signature, class_7591 indicator) {
    public record class_7590(int addedTime, class_2561 content) {
    }
}
