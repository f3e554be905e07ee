/*
 * Before either of class_1799's two equality checks runs, removes the "PublicBukkitValues" key
 * from the class_9334.field_49628 component on both stacks. This makes the vanilla comparison
 * ignore that entry. The stacks passed in are changed for good, not copied. Neither hook ever
 * cancels, so the original method always decides the result.
 */
package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class MixinItemStack  {

    @Shadow public abstract class_9323 method_57353();

    @Inject(method = "areEqual", at = @At("HEAD"), cancellable = true)
    private static void areTagsEqual(class_1799 left, class_1799 right, CallbackInfoReturnable<Boolean> cir) {
        // A null component means the stack has none, so there is nothing to strip.
        class_9279 leftNbt = left.method_58694(class_9334.field_49628);
        if (leftNbt != null) {
            // The key is removed from the compound that method_57461 returns, and the result is
            // written back with method_57379; that write is what changes the stack.
            class_2487 nbtCompound = leftNbt.method_57461();
            nbtCompound.method_10551("PublicBukkitValues");
            // If only PublicBukkitValues was present, the compound is now empty and the component
            // is removed entirely. The stack then compares equal to one that never had custom
            // data. {PublicBukkitValues:…, foo:1} becomes {foo:1} instead.
            if (nbtCompound.method_33133()) {
                left.method_57381(class_9334.field_49628);
            } else {
                left.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
            }
        }
        class_9279 rightNbt = right.method_58694(class_9334.field_49628);
        if (rightNbt != null) {
            class_2487 nbtCompound = rightNbt.method_57461();
            nbtCompound.method_10551("PublicBukkitValues");
            if (nbtCompound.method_33133()) {
                right.method_57381(class_9334.field_49628);
            } else {
                right.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
            }
        }
    }


    /**
     * Same stripping as above, applied before areItemsAndComponentsEqual, so stacking checks also
     * ignore the key.
     */
    @Inject(method = "areItemsAndComponentsEqual", at = @At("HEAD"), cancellable = true)
    private static void canCombine(class_1799 left, class_1799 right, CallbackInfoReturnable<Boolean> cir) {
        class_9279 leftNbt = left.method_58694(class_9334.field_49628);
        if (leftNbt != null) {
            class_2487 nbtCompound = leftNbt.method_57461();
            nbtCompound.method_10551("PublicBukkitValues");
            if (nbtCompound.method_33133()) {
                left.method_57381(class_9334.field_49628);
            } else {
                left.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
            }
        }
        class_9279 rightNbt = right.method_58694(class_9334.field_49628);
        if (rightNbt != null) {
            class_2487 nbtCompound = rightNbt.method_57461();
            nbtCompound.method_10551("PublicBukkitValues");
            if (nbtCompound.method_33133()) {
                right.method_57381(class_9334.field_49628);
            } else {
                right.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
            }
        }
    }
}
