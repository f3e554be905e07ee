/*
 * Holds one filter's settings, which Gson maps to the snake_case keys in the annotations: a
 * channel name plus lists of accepted tags, accepted channels and rejected channels.
 */
package net.prinevia.fallout.config

import com.google.gson.annotations.SerializedName
import net.prinevia.fallout.chat.ChatChannel
import net.prinevia.fallout.chat.MessageTag
import net.prinevia.fallout.ui.ChannelSettingsConfig

/**
 * Only the channel name has a default, so every list must be passed when constructing.
 */
data class FilterConfigData(
    @SerializedName("channel_config")
    var channelName: String = ChannelSettingsConfig.DEFAULT_CHANNEL_NAME,
    @SerializedName("accepted_tags")
    var acceptedTags: ArrayList<MessageTag>,
    @SerializedName("accepted_channels")
    var acceptedChannels: ArrayList<ChatChannel>,
    @SerializedName("rejected_channels")
    var rejectedChannels: ArrayList<ChatChannel>,
)
