/*
 * Lets the player pick a server by typing keypad digits, deciding after each key whether the entry
 * is complete and, if so, sending command followed by the number. method_25404 turns key presses
 * into edits of server, and each edit goes through performSwitchServerInput. That method waits for
 * more digits, rejects the entry with ❌, or sends. serverRenderNumber is the text that
 * method_25394 draws at 2.5 times size on a dark box near the top. last_server and
 * last_switched_server sit in the companion object, so they outlast this screen, and keypad minus
 * uses them to swap back to the previous server.
 */
package net.prinevia.fallout.screen

import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

/**
 * The number is appended to command with no separator, so command "go " and input "12" give "go
 * 12".
 */
class SwitchServerScreen(private val command: String) : class_437(class_2561.method_43470("切換分流")) {
    /**
     * Holds the digits typed so far; they lose leading zeros just before sending and become empty
     * on rejection.
     */
    private var server = ""
    /**
     * Holds the shown text: "---" before any key, the typed digits, a dash-padded short entry, or
     * ❌.
     */
    private var serverRenderNumber = "---"

    override fun method_25426() {}

    /**
     * The body is empty, so these calls change nothing; a new serverRenderNumber appears on the
     * next method_25394 draw.
     */
    private fun updateServerWidget() {

    }

    // Numbers starting with 0 switch at three digits, with 1 at two (or three after "10"), others at two
    private fun performSwitchServerInput(force: Boolean = false) {
        // For example, 0, 0, 7 waits on "0" and "00", then at "007" trims to "7" and sends, while
        // "000" trims to empty and is rejected.
        if (server.startsWith("0")) {
            serverRenderNumber = server
            updateServerWidget()
            if (server.length == 3) {
                // Leading zeros are removed, so "010" becomes "10" before it is compared with
                // last_server and sent.
                server = server.trimStart('0')
                try {
                    val serverNumber = server.toInt()
                    if (serverNumber > 108) return
                } catch (_: NumberFormatException) {}
                // If no number is left, or the chosen server is the one already switched to, the
                // input is cleared and ❌ is shown instead of sending.
                if (server.isEmpty() || server == last_server) {
                    server = ""
                    serverRenderNumber = "❌"
                    return
                }
                // The server being left becomes the target of keypad minus.
                last_switched_server = last_server
                field_22787?.method_1562()?.method_45730(command + server)
                // This is recorded after sending, so typing the same number next time is refused.
                last_server = server
                method_25419()
            }
            // Shorter 0-prefixed entries stop here and wait for more digits.
            return
        }
        // Enter sends whatever has been typed, such as "5"; with nothing typed it shows ❌. Because
        // this check comes after the 0 branch, Enter does nothing for a 0-prefixed entry shorter
        // than three digits.
        if (force) {
            serverRenderNumber = server
            updateServerWidget()
            // Enter is the only way to send a one-digit number such as "1" or "5", which otherwise
            // waits for a second digit.
            server = server.trimStart('0')
            if (server.isEmpty() || server == last_server) {
                server = ""
                serverRenderNumber = "❌"
                return
            }
            last_switched_server = last_server
            field_22787?.method_1562()?.method_45730(command + server)
            last_server = server
            method_25419()
            return
        }
        // For example, "12" sends at once, while "10" waits for a third digit, as in "104".
        if (server.startsWith("1")) {
            serverRenderNumber = server
            updateServerWidget()
            // server stays two characters long here, so the three-digit check below cannot also
            // fire.
            if (server.length == 2 && server[1] != '0') {
                server = server.trimStart('0')
                if (server == last_server) {
                    server = ""
                    serverRenderNumber = "❌"
                    return
                }
                last_switched_server = last_server
                field_22787?.method_1562()?.method_45730(command + server)
                last_server = server
                method_25419()
            }
            // Only "10x" reaches three digits, because other 1x entries are sent or cleared at
            // two; for example, "109" becomes 109 and is refused.
            if (server.length == 3) {
                server = server.trimStart('0')
                // Numbers above 108 are not sent: like a repeat of the current server, they clear the
                // input and show ❌.
                if (server.toInt() > 108 || server == last_server) {
                    server = ""
                    serverRenderNumber = "❌"
                    return
                }
                last_switched_server = last_server
                field_22787?.method_1562()?.method_45730(command + server)
                last_server = server
                method_25419()
            }
            return
        }
        // First digits 2 to 9 send at two digits, such as "57"; the trim changes nothing, because
        // a leading 0 was handled above.
        if (server.length == 2) {
            serverRenderNumber = server
            updateServerWidget()
            server = server.trimStart('0')
            if (server == last_server) {
                server = ""
                serverRenderNumber = "❌"
                return
            }
            last_switched_server = last_server
            field_22787?.method_1562()?.method_45730(command + server)
            last_server = server
            method_25419()
            return
        }
        // An empty entry after backspace becomes "--", and a single digit such as "5" becomes
        // "5-", hinting at the missing digit.
        serverRenderNumber = serverRenderNumber.padEnd(2, '-')
        updateServerWidget()
    }

    /**
     * Only keypad digits, keypad minus and both Enter keys are consumed; other keys, and keypad
     * minus with no previous server, go to the superclass.
     */
    override fun method_25404(keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
        when (keyCode) {
            in GLFW.GLFW_KEY_KP_0..GLFW.GLFW_KEY_KP_9 -> {
                // GLFW keypad codes are consecutive, so the offset from KP_0 is the digit; for
                // example, KP_7 gives 7.
                val number = keyCode - GLFW.GLFW_KEY_KP_0
                server += number
                serverRenderNumber = server
                performSwitchServerInput()
                return true
            }
            GLFW.GLFW_KEY_BACKSPACE -> {
                // The shorter entry is checked again; for example, "10" becomes "1", which waits.
                server = server.dropLast(1)
                serverRenderNumber = server
                performSwitchServerInput()
                return true
            }
            GLFW.GLFW_KEY_KP_SUBTRACT -> {
                // If the current server is 12 after leaving 5, minus goes to 5, and pressing it
                // again returns to 12, because the two values trade places.
                if (last_switched_server.isNotEmpty()) {
                    server = last_switched_server
                    last_switched_server = last_server
                    serverRenderNumber = server
                    updateServerWidget()
                    field_22787?.method_1562()?.method_45730(command + server)
                    last_server = server
                    method_25419()
                    return true
                }
            }
            GLFW.GLFW_KEY_ENTER -> {
                performSwitchServerInput(true)
                return true
            }
            GLFW.GLFW_KEY_KP_ENTER -> {
                performSwitchServerInput(true)
                return true
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers)
    }


    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        val text = class_2561.method_43470(serverRenderNumber)
        val scale = 2.5f
        // The box size is the unscaled font width and height times 2.5, so it fits the enlarged
        // text.
        val originalTextWidth = field_22793.method_1727(serverRenderNumber)
        val originalTextHeight = field_22793.field_2000
        val scaledWidth = (originalTextWidth * scale).toInt()
        val scaledHeight = (originalTextHeight * scale).toInt()

        val x = (field_22789 - scaledWidth) / 2
        // For a height of 480, y is 38.
        val y = field_22790 / 10 - 10
        
        val padding = 10
        context.method_25294(x - padding, y - padding, x + scaledWidth + padding, y + scaledHeight + padding, 0x80000000.toInt())

        val matrices = context.method_51448()
        // The translate and scale make the text drawn at 0,0 land at x,y at 2.5 times size;
        // popMatrix restores the matrix before super draws.
        matrices.pushMatrix()
        matrices.translate(x.toFloat(), y.toFloat())
        matrices.scale(scale, scale)

        context.method_51439(field_22793, text, 0, 0, 0xFFFFFFFF.toInt(), false)

        matrices.popMatrix()
        super.method_25394(context, mouseX, mouseY, delta)
    }

    override fun method_25420(context: class_332?, mouseX: Int, mouseY: Int, delta: Float) {}

    companion object {
        /**
         * Both hold numbers without leading zeros, or are empty.
         */
        var last_server = ""
        var last_switched_server = ""
    }
}
