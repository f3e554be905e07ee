/*
 * Sorts incoming chat lines into channels and tags by testing them against a chain of patterns,
 * keeps them in messagesHistory, and decides for each line whether the selected filter lets it
 * show. Filters live in config.channelConfigs, keyed by name. addChannel, editChannel and
 * removeChannel change that map, save it, and call refreshChannel so that channels and
 * selectedChannel follow. onChat handles each new line: it records a ChatMessage, tracks
 * lastMessage for reply headers, and returns whether to display the line. switchChannel replays
 * messagesHistory through the same shouldShow test to rebuild the visible list for another filter.
 */
package net.prinevia.fallout.chat

import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_303
import net.minecraft.class_310
import net.prinevia.fallout.config.ChannelConfigManager
import net.prinevia.fallout.config.FilterConfigData
import net.prinevia.fallout.ui.ChannelSettingsConfig
import net.prinevia.fallouttweak.mixin.IMixinChatHud

class ChatManager {
    var channels: MutableList<String> = ArrayList<String>()
    var selectedChannel: String? = null
    /**
     * Group 1 is the two-character channel label and group 3 is the sender word. Group 2 is a 2 to
     * 5 character prefix before the first dash, and onChat does not read it.
     */
    val channelRegex: Regex = Regex("^\\[(\\S{2})] <(\\S{2,5})-(\\w+)-?\\S+?>\\s([\\S\\s]+?)$")

    val discordChannelRegex: Regex = Regex("^\\[(\\S+?)] <Discord-(.*?)> (.*)$")
    /**
     * Any match marks the line as a reply header, which is stored with isReply true and completed
     * by the line that follows it.
     */
    val channelReplyRegex: Regex = Regex("^┌─+回覆自 <([\\S\\s]+?)> ?([\\S\\s]*)")
    val teleportRegex: Regex = Regex("^\\[系統]\\s(\\w+)\\s想要你?傳送到 (該玩家|你) 的位置")
    val pmRxRegex: Regex = Regex("^\\[(\\w+)\\s->\\s您]\\s([\\S\\s]+)")
    val pmTxRegex: Regex = Regex("^\\[您\\s->\\s(\\w+)]\\s([\\S\\s]+)")

    val hashRegex: Regex = Regex("^\\[#(.*?)] \\[-] <(.*?)> ?(.*)")

    /**
     * Holds the most recently recorded message. onChat uses it to copy channel, tags and sender
     * from a parsed line onto a reply header stored just before that line.
     */
    var lastMessage: ChatMessage? = null

    /**
     * Holds messages oldest first, since onChat appends at the end; switchChannel reverses this
     * order.
     */
    var messagesHistory: ArrayList<ChatMessage> = arrayListOf<ChatMessage>()

    var config: ChannelConfigManager = ChannelConfigManager()

    fun refreshChannel() {
        // Blank names are dropped, and the list order follows the iteration order of
        // channelConfigs keys.
        this.channels = config.channelConfigs.keys.filter { it: String ->
            !it.isEmpty() && !it.isBlank()
        }.toMutableList()

        // An existing selection is kept even if it is no longer a key. Only a null selection falls
        // back to the first channel, which is itself null when no channels remain.
        if (this.selectedChannel == null) {
            this.selectedChannel = this.channels.firstOrNull()
        }
    }


    fun addChannel() {
        // The new filter starts with the default name and empty lists, and nothing is stored
        // unless the screen saves.
        val filterConfigData = FilterConfigData(ChannelSettingsConfig.DEFAULT_CHANNEL_NAME, ArrayList<MessageTag>(), ArrayList<ChatChannel>(), ArrayList<ChatChannel>())

        val channelSettingsConfig = ChannelSettingsConfig(filterConfigData, class_310.method_1551().field_1755)

        channelSettingsConfig.builder
            .setSavingRunnable {
                // The entry is keyed by the name as edited in the screen, so reusing an existing
                // name replaces that channel's filter.
                config.channelConfigs.put(filterConfigData.channelName, filterConfigData)
                config.save()
                refreshChannel()
            }

        class_310.method_1551().method_29970(channelSettingsConfig.build())
    }

    fun editChannel(channelName: String) {
        val originalFilterConfigData = config.channelConfigs.get(channelName) ?: return
        // The lists are copied so edits in the screen leave the stored entry untouched unless the
        // saving runnable runs.
        val filterConfigData = FilterConfigData(originalFilterConfigData.channelName, ArrayList<MessageTag>(originalFilterConfigData.acceptedTags), ArrayList<ChatChannel>(originalFilterConfigData.acceptedChannels), ArrayList<ChatChannel>(originalFilterConfigData.rejectedChannels))

        val channelSettingsConfig = ChannelSettingsConfig(filterConfigData, class_310.method_1551().field_1755)

        channelSettingsConfig.builder
            .setSavingRunnable {
                // Rebuild the map so the renamed channel keeps its position
                val newChannelConfigs: MutableMap<String, FilterConfigData> = LinkedHashMap<String, FilterConfigData>()
                for ((key, value) in config.channelConfigs) {
                    if (key == channelName) {
                        // If the new name equals another existing key, only one of the two entries
                        // survives, because the map holds each key once.
                        newChannelConfigs.put(filterConfigData.channelName, filterConfigData)
                        continue
                    }
                    newChannelConfigs.put(key, value)
                }

                config.channelConfigs.clear()
                config.channelConfigs.putAll(newChannelConfigs)

                // This keeps the selection on the renamed entry; otherwise refreshChannel would
                // keep the old name, since it only replaces a null selection.
                if (this.selectedChannel == channelName) {
                    this.selectedChannel = filterConfigData.channelName
                }

                config.save()
                refreshChannel()
            }

        class_310.method_1551().method_29970(channelSettingsConfig.build())
    }

    fun removeChannel(channelName: String) {
        config.channelConfigs.remove(channelName)
        config.save()
        // Clearing the selection lets refreshChannel fall back to the first remaining channel.
        if (this.selectedChannel == channelName) {
            this.selectedChannel = null
        }
        refreshChannel()
    }

    private fun isRepeated(message: ChatMessage): Boolean {
        for (msg in messagesHistory) {
            if (msg.channel !== ChatChannel.System && msg.channel !== ChatChannel.Unknown) {
                if (msg.plainText == message.plainText) return true
            }
        }
        return false
    }

    /**
     * Returns true when no filter is selected or configured, when acceptedTags contains All, when
     * the message channel is in acceptedChannels, or when any message tag is in acceptedTags. For
     * example, a Casual message tagged [All] under a filter accepting only Money with tags
     * [Personal] gives false.
     */
    private fun shouldShow(message: ChatMessage): Boolean {
        if (this.selectedChannel == null) return true
        val configData = config.channelConfigs.get(this.selectedChannel!!)
        if (configData == null) return true
        var showState = false
        var denyState = false

        for (channel in configData.rejectedChannels) {
            if (message.channel == channel) {
                denyState = true
            }
        }

        for (channel in configData.acceptedChannels) {
            if (message.channel == channel) {
                showState = true
                denyState = false
            }
        }

        for (tag in configData.acceptedTags) {
            if (message.tags.contains(tag)) {
                showState = true
                denyState = false
            }
        }

        if (configData.acceptedTags.contains(MessageTag.All)) return true

        return showState
    }

    fun switchChannel(channelName: String): ArrayList<class_303>? {
        // An unknown name returns null and leaves selectedChannel unchanged.
        val configData: FilterConfigData = config.channelConfigs.get(channelName) ?: return null
        this.selectedChannel = configData.channelName;

        val messages: ArrayList<class_303> = arrayListOf<class_303>();

        for (message in messagesHistory) {
            if (shouldShow(message)) {
                // The text is copied so each rebuilt line gets its own component rather than the
                // one stored in history.
                messages.add(class_303(message.tick, message.text.method_27661(), null, null));
            }
        }

        if (messages.isEmpty()) {
            // A tick-0 placeholder line keeps the returned list from being empty when nothing
            // passes the filter.
            messages.add(class_303(0, class_2561.method_43470("這個組合還沒有訊息記錄，試著查看或新增其他頻道...").method_27692(class_124.field_1080), null, null));
        } else {
            // Reversing puts the newest message first.
            messages.reverse();
        }

        return messages;
    }

    /**
     * Returns false for a reply header so it is held back. Otherwise it returns the shouldShow
     * verdict for the new line, after first pushing any pending reply header into the hud.
     */
    fun onChat(originalText: class_2561): Boolean {
        // Works on a copy, so the stored ChatMessage does not share the caller's component.
        val text = originalText.method_27661()

        val content = text.string

        var matched = false;

        // This snapshot tells the end of the method whether a reply header was pending before this
        // line arrived.
        val previousMessage: ChatMessage? = lastMessage

        var result = channelRegex.find(content)
        if (result != null) {
            val channelString = result.groupValues[1]
            val sender = result.groupValues[3]

            // Two different labels both map to Local, and any label not listed becomes Unknown.
            val channel = when (channelString) {
                "交易" -> ChatChannel.Money
                "公共" -> ChatChannel.Game
                "區域" -> ChatChannel.Local
                "抽獎" -> ChatChannel.Lottery
                "設施" -> ChatChannel.Factory
                "閒聊" -> ChatChannel.Casual
                "領地" -> ChatChannel.Local
                else -> {
                    ChatChannel.Unknown
                }
            }
            val tags = arrayListOf(MessageTag.All)

            // A pending reply header takes over the channel and sender of the line it belongs to
            if (lastMessage != null) {
                if (lastMessage!!.isReply) {
                    lastMessage!!.channel = channel
                    lastMessage!!.tags.addAll(tags)
                    lastMessage!!.sender = sender
                }
            }

            lastMessage = ChatMessage(sender, content, text, channel, tags, false)
            this.messagesHistory.add(lastMessage!!)


            matched = true
        }

        // This check is not guarded by matched, so it runs even when channelRegex already recorded
        // the line.
        result = discordChannelRegex.find(content)
        if (result != null) {
            val channelString = result.groupValues[1]
            val sender = result.groupValues[3]

            val channel = when (channelString) {
                "交易" -> ChatChannel.Money
                "公共" -> ChatChannel.Game
                "抽獎" -> ChatChannel.Lottery
                "設施" -> ChatChannel.Factory
                "閒聊" -> ChatChannel.Casual
                else -> {
                    ChatChannel.Unknown
                }
            }
            val tags = arrayListOf(MessageTag.All)

            if (lastMessage != null) {
                if (lastMessage!!.isReply) {
                    lastMessage!!.channel = channel
                    lastMessage!!.tags.addAll(tags)
                    lastMessage!!.sender = sender
                }
            }

            lastMessage = ChatMessage(sender, content, text, channel, tags, false)
            this.messagesHistory.add(lastMessage!!)


            matched = true
        }

        result = channelReplyRegex.find(content)
        if (result != null) {
            val tags = arrayListOf(MessageTag.All)
            val channel = ChatChannel.Unknown

            // The placeholder sender and Unknown channel stay until the next channel or hash line
            // overwrites them.
            lastMessage = ChatMessage("replied-user", content, text, channel, tags, true)
            this.messagesHistory.add(lastMessage!!)


            matched = true
        }

        // The private, teleport, hash and prefix checks below run only when none of the first
        // three patterns matched.
        if (!matched) {
            result = pmTxRegex.find(content)
            if (result != null) {
                val sender = result.groupValues[1]

                val tags = arrayListOf(MessageTag.Personal, MessageTag.All)
                val channel = ChatChannel.Private

                lastMessage = ChatMessage(sender, content, text, channel, tags, false)
                this.messagesHistory.add(lastMessage!!)


                matched = true
            }
        }

        if (!matched) {
            result = pmRxRegex.find(content)
            if (result != null) {
                val sender = result.groupValues[1]

                val tags = arrayListOf(MessageTag.Personal)
                val channel = ChatChannel.Private

                lastMessage = ChatMessage(sender, content, text, channel, tags, false)
                this.messagesHistory.add(lastMessage!!)


                matched = true
            }
        }

        if (!matched) {
            result = teleportRegex.find(content)
            if (result != null) {
                val sender = result.groupValues[1]

                val tags = arrayListOf(MessageTag.Personal, MessageTag.System, MessageTag.All)
                val channel = ChatChannel.System

                lastMessage = ChatMessage(sender, content, text, channel, tags, false)
                this.messagesHistory.add(lastMessage!!)

                matched = true
            }
        }

        if (!matched) {
            result = hashRegex.find(content)
            if (result != null) {
                val sender = result.groupValues[1]

                val tags = arrayListOf(MessageTag.Personal, MessageTag.System, MessageTag.All)
                val channel = ChatChannel.Campfire

                // A hash line also completes a pending reply header, but adds only the Personal
                // tag to it.
                if (lastMessage != null) {
                    if (lastMessage!!.isReply) {
                        lastMessage!!.channel = channel
                        lastMessage!!.tags.add(MessageTag.Personal)
                        lastMessage!!.sender = sender
                    }
                }

                lastMessage = ChatMessage(sender, content, text, channel, tags, false)
                this.messagesHistory.add(lastMessage!!)

                matched = true
            }
        }

        if (!matched && content.startsWith("[系統]") || content.startsWith("<S>") || (content.startsWith("[領地]") && !content.startsWith("[領地] <"))) {
            val tags = arrayListOf(MessageTag.System, MessageTag.All)
            val channel = ChatChannel.System

            lastMessage = ChatMessage("[SYSTEM]", content, text, channel, tags, false)
            this.messagesHistory.add(lastMessage!!)
            matched = true
        }

        if (!matched) {
            // A line starting with "[~] " is recorded as Local with sender "[Claim]".
            if (content.startsWith("[~] ")) {
                val tags = arrayListOf(MessageTag.System, MessageTag.All)
                val channel = ChatChannel.Local

                lastMessage = ChatMessage("[Claim]", content, text, channel, tags, false)
                this.messagesHistory.add(lastMessage!!)
                matched = true
            }
        }

        // This fallback records every remaining line as Unknown.
        if (!matched) {
            val tags = arrayListOf(MessageTag.All)
            val channel = ChatChannel.Unknown

            lastMessage = ChatMessage("unknown", content, text, channel, tags, false)
            this.messagesHistory.add(lastMessage!!)
        }

        // Only one entry is dropped per call, while a single call can add more than one, for
        // example when a reply pattern and a channel pattern both match.
        if (this.messagesHistory.size > 500) {
            this.messagesHistory.removeAt(0)
        }

        if (lastMessage != previousMessage) {
            // The header is held back here and is shown only when the next line passes the filter.
            if (lastMessage!!.isReply) return false;

            val should = shouldShow(lastMessage!!)

            // The held-back reply header is shown once the line it belongs to is shown
            if (previousMessage != null && previousMessage.isReply && should) {
                // The header is pushed into the hud through IMixinChatHud before this method
                // returns its verdict for the current line.
                val chatHudLine: class_303 =
                    class_303(class_310.method_1551().field_1705.method_1738(), previousMessage.text.method_27661(), null, null)

                (class_310.method_1551().field_1705.method_1743() as IMixinChatHud).addVisibleMessage(chatHudLine)
                (class_310.method_1551().field_1705.method_1743() as IMixinChatHud).addMessage(chatHudLine)
            }

            return should
        }

        return true
    }

    init {
        // Fills channels and selectedChannel from config as soon as the manager is constructed.
        refreshChannel();
    }
}
