// Stand-in for Mojang's authlib MinecraftSessionService; the client stand-in answers from the players it
// knows, with no Mojang servers.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.yggdrasil.ProfileResult;
import java.util.UUID;

public interface MinecraftSessionService {
    ProfileResult fetchProfile(UUID profileId, boolean requireSecure);

    MinecraftProfileTextures getTextures(GameProfile profile);
}
