/*
 * Changes every class_465 screen in two ways. The creative-mode check inside mouseClicked is
 * forced to true. The start of drawMouseoverTooltip gains a SafariNet overlay for the hovered
 * slot's stack, drawn only while nothing is held on the cursor.
 */
package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_746;
import net.prinevia.fallout.safarinet.SafariNetRenderer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public class MixinHandledScreen<T extends class_1703> extends class_437 {

    private static final Logger log = LogManager.getLogger(MixinHandledScreen.class);
    @Unique private int tick = 0;

    @Shadow @Final protected T field_2797;


    @Shadow @Nullable protected class_1735 field_2787;

    protected MixinHandledScreen(class_2561 title) {
        super(title);
    }

    /**
     * Every isInCreativeMode call inside mouseClicked returns true, so branches gated on creative
     * mode there run in any game mode.
     */
    @Redirect(method = "mouseClicked",at = @At(value = "INVOKE",target = "Lnet/minecraft/client/network/ClientPlayerEntity;isInCreativeMode()Z"))
    public boolean mouseClicked(class_746 instance){
        return true;
    }

    @Inject(method = "drawMouseoverTooltip", at = @At("HEAD"), cancellable = true)
    public void drawMouseoverTooltip(class_332 context, int x, int y, CallbackInfo ci) {
        // class_490 is skipped here because MixinInventoryScreen draws the overlay for it inside
        // drawBackground.
        if ((Object) this instanceof class_490) return;

        // Any previously stored state is drawn at the mouse position first, whether or not a slot
        // is hovered.
        SafariNetRenderer.Companion.drawLastStateIfExist(x, y);

        // Draws only when the cursor stack is empty and the hovered slot holds a non-empty stack.
        // ci is never cancelled, so the normal tooltip still renders.
        if (field_2797.method_34255().method_7960() &&
                this.field_2787 != null && !this.field_2787.method_7677().method_7960()) {
            SafariNetRenderer safariNetRenderer = new SafariNetRenderer(this.field_2787.method_7677(), context, this.field_22793, x, y);
            safariNetRenderer.draw();
            return;
        }
    }




}
