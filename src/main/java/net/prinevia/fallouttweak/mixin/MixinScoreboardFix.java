/*
 * Runs before removeScoreHolderFromTeam in class_269. The removal goes ahead only when the
 * holder's current team, found with method_1164, is the same object as the team passed in.
 * Otherwise the call is logged and cancelled.
 */
package net.prinevia.fallouttweak.mixin;

import net.minecraft.class_268;
import net.minecraft.class_269;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_269.class)
public abstract class MixinScoreboardFix {
    @Shadow @Final private static Logger field_36309;

    @Shadow @Nullable public abstract class_268 method_1164(String scoreHolderName);

    @Inject(method = "removeScoreHolderFromTeam", at = @At("HEAD"), cancellable = true)
    private void fixRemoveScoreHolderFromTeamThrows(String scoreHolderName, class_268 team, CallbackInfo ci) {
        // This is a reference comparison. A holder in no team gives null, so any non-null team is
        // cancelled, while a null team passes.
        if (method_1164(scoreHolderName) == team) return;
        field_36309.info("Cancelled Disconnect with throwing errors");
        ci.cancel();
    }
}
