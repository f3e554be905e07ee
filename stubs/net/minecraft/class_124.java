// Stand-in for Minecraft 1.21.8's Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1080
}
