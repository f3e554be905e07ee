/*
 * Holds one chat message with its sender, channel and tags; tick is read once at construction
 * unless given.
 */
package net.prinevia.fallout.chat

import net.minecraft.class_2561
import net.minecraft.class_310

data class ChatMessage(
    var sender: String,
    val plainText: String,
    val text: class_2561,
    var channel: ChatChannel,
    var tags: ArrayList<MessageTag>,
    val isReply: Boolean,
    val tick: Int = class_310.method_1551().field_1705.method_1738()
)
