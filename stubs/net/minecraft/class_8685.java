// Stand-in for Minecraft 1.21.8's SkinTextures (class_8685): the texture and whether it was signed.
package net.minecraft;

public record class_8685(String texture, boolean secure) {
}
