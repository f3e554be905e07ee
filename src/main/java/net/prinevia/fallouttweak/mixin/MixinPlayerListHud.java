/*
 * Watches the player-list header. Whenever a header is set, it strips § formatting codes from the
 * text, searches for a fixed prefix followed by a number, and stores that number through
 * SwitchServerScreen.Companion.setLast_server. Headers that don't match leave the stored value as
 * it was.
 */
package net.prinevia.fallouttweak.mixin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.prinevia.fallout.screen.SwitchServerScreen;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_355.class)
public class MixinPlayerListHud {
    @Shadow @Nullable private class_2561 field_2153;
    @Unique
    Pattern pattern = Pattern.compile("你位於 : 分流(\\d+)", Pattern.MULTILINE); // 你位於 : 分流11
    /**
     * Matches § plus one format character, in either case.
     */
    Pattern colorCode = Pattern.compile("§[0-9A-FK-OR]", Pattern.CASE_INSENSITIVE);

    @Inject(method = "setHeader", at = @At("HEAD"))
    private void setHeader(class_2561 header, CallbackInfo ci) {
        // A null header leaves the last stored value in place.
        if (header == null) return;
        String headerString = header.getString();

        if (headerString == null) return;

        // Codes must be removed before matching; a code such as §a between the prefix and the
        // number would otherwise stop the match.
        headerString = colorCode.matcher(headerString).replaceAll("");

        Matcher matcher = pattern.matcher(headerString);

        // find() uses the first match anywhere in the header; later matches are ignored.
        if (matcher.find())
            SwitchServerScreen.Companion.setLast_server(matcher.group(1));
    }
}
