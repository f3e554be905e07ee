// Stand-in for Minecraft 1.21.8's PlayerListEntry (class_640). Another player's unsigned skin falls back to
// the default skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public class class_640 {
    final GameProfile profile;
    private final Supplier<class_8685> texturesSupplier;

    class_640(GameProfile profile) {
        this.profile = profile;
        texturesSupplier = method_52803(profile);
    }

    private static Supplier<class_8685> method_52803(GameProfile profile) {
        class_310 client = class_310.method_1551();
        CompletableFuture<Optional<class_8685>> fetched = client.method_1582().method_52863(profile);
        class_8685 defaultSkin = class_1068.method_52854(profile);
        boolean otherPlayer = !profile.getId().equals(client.field_1724.uuid);
        return () -> {
            class_8685 skin = fetched.getNow(Optional.empty()).orElse(defaultSkin);
            return otherPlayer && !skin.secure() ? defaultSkin : skin;
        };
    }

    public class_8685 method_2968() {
        return texturesSupplier.get();
    }
}
