/*
 * Supplies fixed integer results from two overridden methods, and neither method reads the text
 * renderer it receives.
 */
package net.prinevia.fallouttweak.gui;

import net.minecraft.class_327;
import net.minecraft.class_5684;

public class EntityTooltip implements class_5684 {
    @Override
    public int method_32661(class_327 textRenderer) {
        return 10;
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        // Zero is returned for every renderer, unlike the constant ten above.
        return 0;
    }
}
