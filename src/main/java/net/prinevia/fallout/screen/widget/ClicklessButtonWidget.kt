/*
 * A button that also reacts to middle and right clicks, each with its own callback, while other
 * clicks go through the normal press handling. Two overridden queries always return false, and
 * method_25365 ignores its argument. It draws a green outline when highlighted is set.
 */
package net.prinevia.fallout.screen.widget

import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import org.lwjgl.glfw.GLFW

/**
 * onLeftClick is handed to the superclass as its press action.
 */
class ClicklessButtonWidget(
    x: Int, y: Int, width: Int, height: Int, message: class_2561?,
    private val onLeftClick: class_4185.class_4241,
    private val onMiddleClick: class_4185.class_4241,
    private val onRightClick: class_4185.class_4241
) :
    class_4185(
        x, y, width, height, message, onLeftClick,
        { _ -> class_2561.method_43473() }
    ) {
    // This is set from outside; when it is true, an opaque green 0xFF00FF00 outline is drawn over
    // the button's bounds after normal rendering.
    var highlighted = false
    override fun method_48579(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        super.method_48579(context, mouseX, mouseY, delta)
        if (highlighted) {
            context.method_49601(this.method_46426(), this.method_46427(), this.field_22758, this.field_22759, 0xFF00FF00.toInt())
        }
    }

    override fun method_25367(): Boolean {
        return false
    }

    override fun method_25370(): Boolean {
        return false
    }

    override fun method_25365(focused: Boolean) {
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // A click away from the button, or on an inactive or hidden one, is not this button's.
        if (!this.method_25405(mouseX, mouseY)) return false
        if (button == GLFW.GLFW_MOUSE_BUTTON_MIDDLE) {
            onMiddleClick.onPress(this)
            return true
        }
        if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            onRightClick.onPress(this)
            return true
        }
        // Left and any other buttons fall through to the superclass, which can run onLeftClick.
        return super.method_25402(mouseX, mouseY, button)
    }
}
