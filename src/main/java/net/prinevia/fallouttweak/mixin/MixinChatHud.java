package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_338;
import net.minecraft.class_7469;
import net.minecraft.class_7591;
import net.prinevia.fallout.FalloutTweakMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_338.class)
public class MixinChatHud {
    /**
     * Hands every incoming chat line to the chat manager, and drops the lines that the selected tab hides.
     */
    @Inject(method = "addMessage", at = @At("HEAD"), cancellable = true)
    private void onAddMessage(class_2561 message, class_7469 signatureData, class_7591 indicator, CallbackInfo ci) {
        if (!FalloutTweakMod.INSTANCE.getChatManager().onChat(message)) ci.cancel();
    }
}
