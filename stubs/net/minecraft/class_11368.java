// Stand-in for Minecraft 1.21.8's ReadView (class_11368): the data an entity is read from.
package net.minecraft;

public interface class_11368 {
    class_2487 compound();
}
