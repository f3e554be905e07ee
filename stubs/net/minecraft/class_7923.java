// Stand-in for Minecraft 1.21.8's Registries (class_7923).
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = block -> block.id;
}
