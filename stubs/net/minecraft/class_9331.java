// Stand-in for Minecraft 1.21.8's ComponentType (class_9331).
package net.minecraft;

public interface class_9331<T> {
}
