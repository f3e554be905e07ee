/*
 * Loads and saves per-tab chat filter settings and a shared general config as JSON files in the
 * Fabric config directory. Construction runs load, then loadGeneral. Assigning channelConfigs as a
 * whole writes the channel file at once, while edits inside the map reach disk only through an
 * explicit save call.
 */
package net.prinevia.fallout.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import net.fabricmc.loader.api.FabricLoader
import net.prinevia.fallout.chat.ChatChannel
import net.prinevia.fallout.chat.MessageTag

class ChannelConfigManager {
    companion object {
        /**
         * Shared by every instance; each loadGeneral call replaces it, so readers see the values
         * from the latest load.
         */
        var falloutConfig: FalloutConfig = FalloutConfig()
    }

    var channelConfigs = mutableMapOf<String, FilterConfigData>()
        set(value) {
            field = value
            save()
        }

    init {
        load()
        loadGeneral()
    }

    fun load() {
        val folder = FabricLoader.getInstance().configDir
        val file = File(folder.toFile(), "fallout_tweaks_channel.json")
        if (!file.exists()) {
            file.createNewFile()
        }
        // Gson gives null for an empty file, which selects the defaults below; the nullable cast
        // keeps that null instead of throwing.
        val json = Gson().fromJson(file.readText(), object : TypeToken<ArrayList<FilterConfigData>>() { }.type) as ArrayList<FilterConfigData>?
        if (json == null) {
            // Empty or missing file: write the default channel tabs
            channelConfigs = mutableMapOf(
                "所有" to FilterConfigData("所有", arrayListOf(MessageTag.All), arrayListOf(), arrayListOf()),
                "公開" to FilterConfigData("公開", arrayListOf(), arrayListOf(ChatChannel.Game, ChatChannel.Casual, ChatChannel.System, ChatChannel.Unknown), arrayListOf()),
                "私人" to FilterConfigData("私人", arrayListOf(), arrayListOf( ChatChannel.Campfire, ChatChannel.Local, ChatChannel.Private, ChatChannel.System, ChatChannel.Unknown), arrayListOf()),
                "商業" to FilterConfigData("商業", arrayListOf(), arrayListOf(ChatChannel.Lottery, ChatChannel.Money, ChatChannel.System, ChatChannel.Unknown), arrayListOf()),
                "設施" to FilterConfigData("設施", arrayListOf(), arrayListOf(ChatChannel.Factory, ChatChannel.Game, ChatChannel.System, ChatChannel.Unknown), arrayListOf()),
                "系統" to FilterConfigData("系統", arrayListOf(), arrayListOf(ChatChannel.System, ChatChannel.Unknown), arrayListOf())
            )
            save()
            return
        }

        for (config in json) {
            // Keyed by channelName, so a duplicate name in the file overwrites the earlier entry,
            // and keys already in the map but absent from the file stay.
            channelConfigs[config.channelName] = config
        }
    }

    fun loadGeneral() {
        val folder = FabricLoader.getInstance().configDir
        val file = File(folder.toFile(), "fallout_tweaks.json")
        if (!file.exists()) {
            file.writeText("{}")
        }
        val json = file.readText()
        val config: FalloutConfig? = Gson().fromJson(json, object : TypeToken<FalloutConfig>() { }.type)
        // A null parse result, as from empty text, falls back to a fresh FalloutConfig.
        falloutConfig = config ?: FalloutConfig()
        println("Loading general")
    }

    fun save() {
        val folder = FabricLoader.getInstance().configDir
        val file = File(folder.toFile(), "fallout_tweaks_channel.json")
        if (!file.exists()) {
            file.createNewFile()
        }
        // Only the values are written, as a JSON array; load rebuilds each key from the entry's
        // channelName.
        file.writeText(Gson().toJson(channelConfigs.values))
    }
}
