// Stand-in for Minecraft 1.21.8's StatusEffect (class_1291).
package net.minecraft;

public record class_1291(String id) {
}
