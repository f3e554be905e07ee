/*
 * Mixin accessor that exposes the offers field of class_3988 for reading.
 */
package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_1916;
import net.minecraft.class_3988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3988.class)
public interface IMixinMerchantEntity {
    @Accessor("offers")
    class_1916 getOffers();
}
