// Stand-in for Minecraft 1.21.8's PlayerSkinProvider (class_1071): the skin is the one the session service
// gives; nothing is downloaded.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTextures;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

public class class_1071 {
    public CompletableFuture<Optional<class_8685>> method_52863(GameProfile profile) {
        return method_52859(profile.getId(), class_310.method_1551().method_1495().getTextures(profile));
    }

    private CompletableFuture<Optional<class_8685>> method_52859(UUID id, MinecraftProfileTextures textures) {
        return CompletableFuture.completedFuture(Optional.ofNullable(textures.skin()).map(skin -> new class_8685(skin.getUrl(), false)));
    }
}
