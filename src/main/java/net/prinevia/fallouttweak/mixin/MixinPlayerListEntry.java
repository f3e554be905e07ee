/*
 * Replaces the static texturesSupplier of class_640 with a supplier that reports the fetched
 * textures once available. It starts the fetch from the client's provider and computes a fallback
 * from the profile up front, both on the calling thread.
 */
package net.prinevia.fallouttweak.mixin;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.class_1068;
import net.minecraft.class_1071;
import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_640.class)
public class MixinPlayerListEntry {

    /**
     * Injected at HEAD and cancelled through setReturnValue, so the original method body never
     * runs.
     */
    @Inject(method = "texturesSupplier", at = @At("HEAD"), cancellable = true)
    private static void onTexturesSupplier(GameProfile profile, CallbackInfoReturnable<Supplier<class_8685>> cir) {
        class_310 minecraftClient = class_310.method_1551();
        class_1071 playerSkinProvider = minecraftClient.method_1582();
        // The fetch starts here, once per call, rather than on each supplier invocation.
        CompletableFuture<Optional<class_8685>> completableFuture = playerSkinProvider.method_52863(profile);
        class_8685 skinTextures = class_1068.method_52854(profile);
        // Each call returns without blocking: the fallback is used until the future completes, and
        // also if it completes with an empty Optional.
        cir.setReturnValue(() -> completableFuture.getNow(Optional.empty()).orElse(skinTextures));
    }
}
