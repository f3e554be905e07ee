// Stand-in for Mojang's authlib MinecraftProfileTextures: a profile's skin, if it has one.
package com.mojang.authlib.minecraft;

public record MinecraftProfileTextures(MinecraftProfileTexture skin) {
}
