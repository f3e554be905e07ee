// Stand-in for Minecraft 1.21.8's ComponentMap (class_9323).
package net.minecraft;

public interface class_9323 extends class_9473 {
}
