// Stand-in for Minecraft 1.21.8's EntityRenderer (class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297, S> {
}
