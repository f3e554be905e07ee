/*
 * Mixin invoker that exposes class_1071's fetchSkinTextures. Callers pass a profile UUID with its
 * MinecraftProfileTextures and get back a CompletableFuture that completes with a class_8685.
 */
package net.prinevia.fallouttweak.mixin;

import com.mojang.authlib.minecraft.MinecraftProfileTextures;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1071;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1071.class)
public interface IMixinPlayerSkinProvider {
    @Invoker("fetchSkinTextures")
    CompletableFuture<class_8685> fetchSkinTextures(UUID uuid, MinecraftProfileTextures textures);
}
