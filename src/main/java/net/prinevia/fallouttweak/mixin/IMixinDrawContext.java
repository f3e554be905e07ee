/*
 * Mixin accessor on class_332: casting an instance to this interface lets callers invoke its
 * drawItem and drawStackOverlay methods directly.
 */
package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_332.class)
public interface IMixinDrawContext {
    /**
     * Forwards every argument unchanged to the target's drawItem.
     */
    @Invoker("drawItem")
    void drawItem(@Nullable class_1309 entity, @Nullable class_1937 world, class_1799 stack, int x, int y, int seed);
    /**
     * Forwards to the target's drawStackOverlay with identical arguments.
     */
    @Invoker("drawStackOverlay")
    void drawStackOverlay(class_327 textRenderer, class_1799 stack, int x, int y);

}
