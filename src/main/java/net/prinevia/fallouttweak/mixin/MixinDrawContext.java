/*
 * Hooks the start of class_332's drawItemTooltip. For every stack the tooltip is drawn for, it
 * builds a SafariNetRenderer at the tooltip position and draws it. The normal tooltip still
 * follows, since nothing is cancelled.
 */
package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.prinevia.fallout.safarinet.SafariNetRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public class MixinDrawContext {

    @Inject(method = "drawItemTooltip", at = @At("HEAD"))
    private void drawItemTooltip(class_327 textRenderer, class_1799 stack, int x, int y, CallbackInfo ci) {
        // The cast through Object is needed because this class isn't declared as a class_332; at
        // runtime it is the target instance.
        final class_332 drawContext = (class_332) (Object) this;


        SafariNetRenderer safariNetRenderer = new SafariNetRenderer(stack, drawContext, textRenderer, x, y);
        safariNetRenderer.draw();
    }
}
