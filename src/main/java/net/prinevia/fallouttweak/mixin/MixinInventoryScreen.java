/*
 * Injects into class_490's drawBackground right before its drawEntity call and runs only while
 * method_25442 returns true. It draws any stored SafariNet state at the screen's origin. When the
 * cursor is empty and the hovered slot holds a stack, it renders that stack. If the stack is an
 * entity egg, it cancels the rest of drawBackground, so drawEntity is skipped.
 */
package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_10260;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_507;
import net.prinevia.fallout.safarinet.SafariNetRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class MixinInventoryScreen extends class_10260<class_1723> {

    public MixinInventoryScreen(class_1723 handler, class_507<?> recipeBook, class_1661 inventory, class_2561 title) {
        super(handler, recipeBook, inventory, title);
    }

    @Inject(method = "drawBackground", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screen/ingame/InventoryScreen;drawEntity(Lnet/minecraft/client/gui/DrawContext;IIIIIFFFLnet/minecraft/entity/LivingEntity;)V"), cancellable = true)
    private void injDrawBackground(class_332 context, float deltaTicks, int mouseX, int mouseY, CallbackInfo ci) {

        if (!this.method_25442()) return;

        // Positioned at field_2776/field_2800, the screen's left and top, rather than at the
        // mouse.
        SafariNetRenderer.Companion.drawLastStateIfExist(this.field_2776, this.field_2800);

        if (this.field_2797.method_34255().method_7960() &&
                this.field_2787 != null && !this.field_2787.method_7677().method_7960()) {
            SafariNetRenderer safariNetRenderer = new SafariNetRenderer(this.field_2787.method_7677(), context, this.field_22793, mouseX, mouseY);
            safariNetRenderer.draw();
            // Cancelling at this INVOKE point skips drawEntity and everything after it in
            // drawBackground; other stacks leave the background untouched.
            if (safariNetRenderer.isEntityEgg()) ci.cancel();
            return;
        }
    }


}
