/*
 * Mixin accessor that reads two private fields of class_1641, offerData and converter, without
 * changing them.
 */
package net.prinevia.fallouttweak.mixin;

import java.util.UUID;

import net.minecraft.class_1641;
import net.minecraft.class_1916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1641.class)
public interface IMixinZombieVillagerEntity {
    @Accessor("offerData")
    class_1916 getOfferData();

    @Accessor("converter")
    UUID getConverter();
}
