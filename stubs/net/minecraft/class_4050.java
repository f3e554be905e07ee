// Stand-in for Minecraft 1.21.8's EntityPose (class_4050).
package net.minecraft;

public enum class_4050 {
    field_18076
}
