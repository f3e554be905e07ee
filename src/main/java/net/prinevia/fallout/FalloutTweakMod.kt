/*
 * Sets up the client side of the mod: it registers six key bindings in one category, polls them at
 * the start of every client tick, prepares the chat channel once the client has started, and
 * rewrites the amount in outgoing pay, addmoney and qsput commands through replaceAlias. The tick
 * handler opens SwitchServerScreen, cycles copy_pos_mode, or copies the targeted block or the
 * player position in the current mode. copy_pos_mode is the state these keys share: the mode key
 * writes it, and each copy task reads it only when that task runs on the client thread.
 */
package net.prinevia.fallout

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_3965
import net.minecraft.class_7923
import net.prinevia.fallout.chat.ChatManager
import net.prinevia.fallout.screen.SwitchServerScreen
import org.lwjgl.glfw.GLFW
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Being a Kotlin object, a single instance holds the copy mode and the chat manager for the whole
 * client.
 */
object FalloutTweakMod : ClientModInitializer {
    val chatManager = ChatManager()

    val logger: Logger = LoggerFactory.getLogger("FalloutTweakMod")

    /**
     * Starts as comma-separated coordinates and changes only when the copy-mode key is pressed.
     */
    var copy_pos_mode = CopyMode.X_Y_Z_COMMA

    var allowFly = false
    var forceFly = false
    var forceFlyTick = 0L
    var lastFly = System.currentTimeMillis()

    override fun onInitializeClient() {
        // KeyBindingHelper.registerKeyBinding returns the binding, which the tick handler below
        // keeps and polls; only this binding gets a default key, keypad plus.
        val switchServerKey =
            KeyBindingHelper.registerKeyBinding(
                class_304(
                    "key.fallout.switch_server",
                    GLFW.GLFW_KEY_KP_ADD,
                    "key.categories.fallout"
                )
            )
        // GLFW_KEY_UNKNOWN leaves this binding with no default key until the player assigns one.
        val insecSwitchServerKey =
            KeyBindingHelper.registerKeyBinding(
                class_304(
                    "key.fallout.insec_switch_server",
                    GLFW.GLFW_KEY_UNKNOWN,
                    "key.categories.fallout"
                )
            )

        val copyPos =
            KeyBindingHelper.registerKeyBinding(
                class_304(
                    "key.fallout.copy_pos",
                    GLFW.GLFW_KEY_UNKNOWN,
                    "key.categories.fallout"
                )
            )


        val copyPlayerPos =
            KeyBindingHelper.registerKeyBinding(
                class_304(
                    "key.fallout.copy_player_pos",
                    GLFW.GLFW_KEY_UNKNOWN,
                    "key.categories.fallout"
                )
            )

        val copyMode =
            KeyBindingHelper.registerKeyBinding(
                class_304(
                    "key.fallout.copy_mode",
                    GLFW.GLFW_KEY_UNKNOWN,
                    "key.categories.fallout"
                )
            )

        val debug =
            KeyBindingHelper.registerKeyBinding(
                class_304(
                    "key.fallout.debug",
                    GLFW.GLFW_KEY_UNKNOWN,
                    "key.categories.fallout"
                )
            )
        ItemTooltipCallback.EVENT.register { itemStack, tooltipContext, tooltipType, lines ->
        }


        // Each while loop keeps calling method_1436 until it returns false, so several queued
        // presses are all handled in one tick, and no key does anything while field_1724 is null.
        ClientTickEvents.START_CLIENT_TICK.register { client ->
            while (switchServerKey.method_1436() && client.field_1724 != null) {
                client.method_1507(SwitchServerScreen("ts "))
            }

            while (insecSwitchServerKey.method_1436() && client.field_1724 != null) {
                client.method_1507(SwitchServerScreen("server server"))
            }

            while (copyMode.method_1436() && client.field_1724 != null) {
                // The nine modes form a cycle, X, Y, Z, XYZ, X_Y_Z, X_Y_Z_COMMA, XYZ_TOML, ID,
                // NAMESPACED_ID, then back to X, so nine presses restore the starting mode; the
                // when has no else, so a new CopyMode entry needs its own branch here.
                copy_pos_mode =
                    when (copy_pos_mode) {
                        CopyMode.X -> CopyMode.Y
                        CopyMode.Y -> CopyMode.Z
                        CopyMode.Z -> CopyMode.XYZ
                        CopyMode.XYZ -> CopyMode.X_Y_Z
                        CopyMode.X_Y_Z -> CopyMode.X_Y_Z_COMMA
                        CopyMode.X_Y_Z_COMMA -> CopyMode.XYZ_TOML
                        CopyMode.XYZ_TOML -> CopyMode.ID
                        CopyMode.ID -> CopyMode.NAMESPACED_ID
                        CopyMode.NAMESPACED_ID -> CopyMode.X
                    }
                GlobalScope.launch {
                    client.field_1724?.method_7353(class_2561.method_43470("Copy mode: $copy_pos_mode"), true)
                }
            }

            // Copy the targeted block's position or id to the clipboard, formatted by the current copy mode.
            while (copyPos.method_1436() && client.field_1724 != null) {
                // With field_1765 null, return@register ends the whole tick handler, so the
                // player-position loop below is not reached in this tick.
                val rayCast = client.field_1765 ?: return@register
                // Only a class_3965 result is handled; any other result copies nothing.
                if (rayCast is class_3965) {
                    val blockPos = rayCast.method_17777()
                    val block = client.field_1687?.method_8320(blockPos)!!.method_26204()
                    // The block position and id are read here on the tick, and the clipboard is
                    // written on the client thread, as the windowing library requires.
                    val id = class_7923.field_41175.method_10221(block)
                    // The when runs inside the task, so it uses the mode current when the task
                    // runs, not when the key was pressed.
                    client.execute {
                        when (copy_pos_mode) {
                            CopyMode.X -> client.field_1774.method_1455(blockPos.method_10263().toString())
                            CopyMode.Y -> client.field_1774.method_1455(blockPos.method_10264().toString())
                            CopyMode.Z -> client.field_1774.method_1455(blockPos.method_10260().toString())
                            // For a block at 10, 64, -3, XYZ copies "{X: 10,Y: 64,Z: -3}", X_Y_Z
                            // copies "10 64 -3", X_Y_Z_COMMA copies "10, 64, -3", and XYZ_TOML
                            // copies three lines, "X = 10", "Y = 64" and "Z = -3".
                            CopyMode.XYZ -> client.field_1774.method_1455("{X: ${blockPos.method_10263()},Y: ${blockPos.method_10264()},Z: ${blockPos.method_10260()}}")
                            CopyMode.X_Y_Z -> client.field_1774.method_1455("${blockPos.method_10263()} ${blockPos.method_10264()} ${blockPos.method_10260()}")
                            CopyMode.XYZ_TOML -> client.field_1774.method_1455("X = ${blockPos.method_10263()}\nY = ${blockPos.method_10264()}\nZ = ${blockPos.method_10260()}")
                            CopyMode.X_Y_Z_COMMA -> client.field_1774.method_1455("${blockPos.method_10263()}, ${blockPos.method_10264()}, ${blockPos.method_10260()}")
                            CopyMode.ID -> client.field_1774.method_1455(id.method_12832())
                            CopyMode.NAMESPACED_ID -> client.field_1774.method_1455(id.toString())
                        }
                    }
                }
            }
            // Copy the player's position, rounded to half a block, to the clipboard.
            while (copyPlayerPos.method_1436() && client.field_1724 != null) {
                // roundedToHalf applies Math.rint to twice each coordinate and halves the result,
                // so 10.3 gives rint(20.6) = 21, which is 10.5; an exact tie rounds to even, so
                // 10.25 gives rint(20.5) = 20, which is 10.0.
                val pos = client.field_1724!!.method_19538().roundedToHalf()
                client.execute {
                    // The coordinates are doubles, so X copies "10.5" or "10.0"; ID and
                    // NAMESPACED_ID fall into the else branch, so in those modes this key copies
                    // nothing.
                    when (copy_pos_mode) {
                        CopyMode.X -> client.field_1774.method_1455(pos.field_1352.toString())
                        CopyMode.Y -> client.field_1774.method_1455(pos.field_1351.toString())
                        CopyMode.Z -> client.field_1774.method_1455(pos.field_1350.toString())
                        CopyMode.XYZ -> client.field_1774.method_1455("{X: ${pos.field_1352},Y: ${pos.field_1351},Z: ${pos.field_1350}}")
                        CopyMode.X_Y_Z -> client.field_1774.method_1455("${pos.field_1352} ${pos.field_1351} ${pos.field_1350}")
                        CopyMode.XYZ_TOML -> client.field_1774.method_1455("X = ${pos.field_1352}\nY = ${pos.field_1351}\nZ = ${pos.field_1350}")
                        CopyMode.X_Y_Z_COMMA -> client.field_1774.method_1455("${pos.field_1352}, ${pos.field_1351}, ${pos.field_1350}")
                        else -> {}
                    }
                }
            }
        }

        // Runs once the client has started; the channel list is refreshed before switchChannel is
        // called.
        ClientLifecycleEvents.CLIENT_STARTED.register { client ->
            chatManager.refreshChannel()
            chatManager.switchChannel("")
        }


        // The string this lambda returns is the command that is sent, so every path must return
        // either the original command or a rewritten one.
        ClientSendMessageEvents.MODIFY_COMMAND.register { command ->
            if (command!!.startsWith("pay ")) {
                // With limit 4, everything after the amount stays as one part, so "pay name 2.5w
                // some note" splits into pay, name, 2.5w and "some note" and is sent as "pay name
                // 25000 some note".
                val split = command.split(" ", limit = 4)

                // A pay command with no amount part is sent unchanged.
                if (split.size < 3) {
                    return@register command
                }
                val modifiedAmount = replaceAlias(split[2])

                if (split.size >= 4) {
                    return@register split[0] + " " + split[1] + " " + modifiedAmount + " " + split[3]
                } else {
                    return@register split[0] + " " + split[1] + " " + modifiedAmount
                }
            }

            if (command.startsWith("addmoney ")) {
                // Here the amount is the second part, and limit 3 keeps any text after it whole,
                // so "addmoney 3k" becomes "addmoney 3000".
                val split = command.split(" ", limit = 3)
                val modifiedAmount = replaceAlias(split[1])

                return@register if (split.size == 2) {
                    split[0] + " " + modifiedAmount
                } else {
                    split[0] + " " + modifiedAmount + " " + split[2]
                }
            }

            if (command.startsWith("qsput ")) {
                // Everything after the first space is treated as the amount, so "qsput 1e" becomes
                // "qsput 100000000", while an amount that is not a number comes back unchanged.
                val split = command.split(" ", limit = 2)
                val modifiedAmount = replaceAlias(split[1])

                return@register split[0] + " " + modifiedAmount
            }

            // Commands with none of the three prefixes are returned as they were given.
            command
        }
    }
}
