/*
 * Builds a Cloth Config screen that edits one FilterConfigData: its channel name, a receive-all
 * flag, and a three-state choice for each chat channel. Starting values are read from the data in
 * init, and the save consumers write the results back into the same object. The per-channel
 * selectors depend on the receive-all toggle. Callers get the screen from build().
 */
package net.prinevia.fallout.ui

import me.shedaniel.clothconfig2.api.ConfigBuilder
import me.shedaniel.clothconfig2.api.Requirement
import net.minecraft.class_2561
import net.minecraft.class_437
import net.prinevia.fallout.chat.ChatChannel
import net.prinevia.fallout.chat.MessageTag
import net.prinevia.fallout.config.FilterConfigData
import java.util.Optional

class ChannelSettingsConfig(
    private var filterConfigData: FilterConfigData,
    parentScreen: class_437?,
) {
    val builder = ConfigBuilder.create().setParentScreen(parentScreen).setTitle(class_2561.method_43470("頻道設定"))

    init {
        val entryBuilder = builder.entryBuilder()
        val general = builder.getOrCreateCategory(class_2561.method_43470("一般設定"))
        general.addEntry(
            entryBuilder.startStrField(
                class_2561.method_43470("頻道名稱"), filterConfigData.channelName
            )
                .setDefaultValue(DEFAULT_CHANNEL_NAME)
                .setErrorSupplier {
                    // An empty name is an error, and so is the unchanged default placeholder.
                    if (it.isNotEmpty() && it != DEFAULT_CHANNEL_NAME) {
                        Optional.empty()
                    } else {
                        Optional.of(class_2561.method_43470("頻道名稱不能為空"))
                    }
                }
                .setSaveConsumer {
                    filterConfigData.channelName = it
                }
                .build()
        )
        val receiveAll = entryBuilder.startBooleanToggle(class_2561.method_43470("接收所有"), filterConfigData.acceptedTags.contains(MessageTag.All))
            .setSaveConsumer {
                // Because the tag is removed first, switching it on never adds a second copy.
                filterConfigData.acceptedTags.remove(MessageTag.All)

                if (it) {
                    filterConfigData.acceptedTags.add(MessageTag.All)
                } else {
                    filterConfigData.acceptedTags.remove(MessageTag.All)
                }
            }
            .setDefaultValue(false)
            .build()
        general.addEntry(receiveAll)

        ChatChannel.entries.forEach { entry ->
            val channel = entry.text.method_27661().method_10852(class_2561.method_43471("ui.fallout_tweaks.channel"))
            // If a channel is in both lists, accepted wins; a channel in neither list shows NONE.
            val toggle = if (filterConfigData.acceptedChannels.contains(entry)) {
                Toggle.ON
            } else if (filterConfigData.rejectedChannels.contains(entry)) {
                Toggle.OFF
            } else {
                Toggle.NONE
            }

            // Each selector is active only while the receive-all toggle is off, through
            // Requirement.isFalse.
            general.addEntry(
                entryBuilder.startEnumSelector(channel, Toggle::class.java, toggle)
                    .setEnumNameProvider { (it as Toggle).text }
                    .setSaveConsumer {
                        // Clearing both lists first leaves the channel in at most one of them
                        // after saving, matching the chosen state.
                        filterConfigData.acceptedChannels.remove(entry)
                        filterConfigData.rejectedChannels.remove(entry)

                        when (it) {
                            Toggle.ON -> {
                                filterConfigData.acceptedChannels.add(entry)
                                filterConfigData.rejectedChannels.remove(entry)
                            }
                            Toggle.OFF -> {
                                filterConfigData.acceptedChannels.remove(entry)
                                filterConfigData.rejectedChannels.add(entry)
                            }
                            Toggle.NONE -> {
                                filterConfigData.acceptedChannels.remove(entry)
                                filterConfigData.rejectedChannels.remove(entry)
                            }
                            // A null choice adds nothing back, so the channel stays in neither
                            // list.
                            null -> return@setSaveConsumer
                        }
                    }
                    .setRequirement(Requirement.isFalse(receiveAll))
                    .build()
            )
        }

        builder.transparentBackground()
    }

    companion object {
        /**
         * This is also the placeholder that the name field refuses to save.
         */
        val DEFAULT_CHANNEL_NAME = "自訂頻道名稱"
    }

    fun build(): class_437 = builder.build()
}
