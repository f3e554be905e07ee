/*
 * Lists the chat channels. Each has a lowercase name and a text value built once, when the enum
 * loads, from a ch_type.fallout_tweaks key ending in that name. Gson maps JSON strings to
 * constants through @SerializedName, which here always equals channelName.
 */
package net.prinevia.fallout.chat

import com.google.gson.annotations.SerializedName
import net.minecraft.class_2561

/**
 * Because channelName repeats the serialized string, code can match raw channel strings without
 * going through Gson.
 */
enum class ChatChannel(val channelName: String, val text: class_2561) {
    @SerializedName("unknown")
    Unknown("unknown", class_2561.method_43471("ch_type.fallout_tweaks.unknown")),

    /**
     * The constant is named Others, but it serializes as "other" and reports "other" as its
     * channelName.
     */
    @SerializedName("other")
    Others("other", class_2561.method_43471("ch_type.fallout_tweaks.other")),

    @SerializedName("system")
    System("system", class_2561.method_43471("ch_type.fallout_tweaks.system")),

    @SerializedName("private")
    Private("private", class_2561.method_43471("ch_type.fallout_tweaks.private")),

    @SerializedName("campfire")
    Campfire("campfire", class_2561.method_43471("ch_type.fallout_tweaks.campfire")),

    @SerializedName("local")
    Local("local", class_2561.method_43471("ch_type.fallout_tweaks.local")),

    @SerializedName("game")
    Game("game", class_2561.method_43471("ch_type.fallout_tweaks.game")),

    @SerializedName("factory")
    Factory("factory", class_2561.method_43471("ch_type.fallout_tweaks.factory")),

    @SerializedName("casual")
    Casual("casual", class_2561.method_43471("ch_type.fallout_tweaks.casual")),

    @SerializedName("money")
    Money("money", class_2561.method_43471("ch_type.fallout_tweaks.money")),

    @SerializedName("lottery")
    Lottery("lottery", class_2561.method_43471("ch_type.fallout_tweaks.lottery")),
}
