// Stand-in for Minecraft 1.21.8's MessageIndicator (class_7591).
package net.minecraft;

public final class class_7591 {
}
