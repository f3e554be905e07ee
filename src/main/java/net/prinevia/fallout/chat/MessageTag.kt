/*
 * Lists message tags that Gson maps from lowercase JSON strings. Advertisement reads from "ads"
 * and Duplication from "spam", not from their own names.
 */
package net.prinevia.fallout.chat

import com.google.gson.annotations.SerializedName

enum class MessageTag {
    @SerializedName("public")
    Public,
    @SerializedName("local")
    Local,
    @SerializedName("personal")
    Personal,
    @SerializedName("system")
    System,
    @SerializedName("chat")
    Chat,
    @SerializedName("ads")
    Advertisement,
    @SerializedName("spam")
    Duplication,
    @SerializedName("self")
    Self,
    @SerializedName("other")
    Other,
    @SerializedName("all")
    All
}
