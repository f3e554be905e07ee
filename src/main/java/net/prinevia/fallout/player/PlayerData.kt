/*
 * Caches game profiles by UUID and fills misses from a coroutine on GlobalScope, so a caller gets
 * null until a later call finds the fetched entry.
 */
package net.prinevia.fallout.player

import com.mojang.authlib.GameProfile
import net.minecraft.class_310
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PlayerData {
    /**
     * Concurrent map because background coroutines write it while callers read it.
     */
    val playerMap = ConcurrentHashMap<UUID, GameProfile>()

    // Returns null on a cache miss and starts a background fetch that fills the cache.
    fun getPlayerProfile(playerUUID: UUID): GameProfile? {
        val cachedProfile = playerMap[playerUUID]
        if (cachedProfile != null) {
            return cachedProfile
        } else {
            loadPlayerProfileAsync(playerUUID)
        }
        return null
    }

    private fun loadPlayerProfileAsync(playerUUID: UUID) {
        GlobalScope.launch {
            val profileResult = class_310.method_1551().method_1495().fetchProfile(playerUUID, false)
            // A null result or profile leaves the map unchanged, so the next lookup retries.
            profileResult?.profile()?.let { profile -> playerMap[playerUUID] = profile }
        }
    }
}
