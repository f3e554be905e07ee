/*
 * Three toggle states, each holding a fixed class_2561 label for display.
 */
package net.prinevia.fallout.ui

import net.minecraft.class_2561

enum class Toggle(val text: class_2561) {
    ON(class_2561.method_43470("收聽")), NONE(class_2561.method_43470("無")), OFF(class_2561.method_43470("靜音"))
}
