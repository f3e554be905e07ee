// Stand-in for Minecraft 1.21.8's GuiNavigationPath (class_8016).
package net.minecraft;

public interface class_8016 {
    class_364 comp_1188();
}
