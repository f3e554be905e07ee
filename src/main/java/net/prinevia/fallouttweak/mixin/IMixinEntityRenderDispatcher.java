/*
 * Mixin accessor that exposes class_898's renderers map, keyed by class_1299, so other code can
 * look up or inspect the registered class_897 instances.
 */
package net.prinevia.fallouttweak.mixin;

import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_898.class)
public interface IMixinEntityRenderDispatcher {
    @Accessor("renderers")
    Map<class_1299<?>, class_897<?, ?>> getRenderers();
}
