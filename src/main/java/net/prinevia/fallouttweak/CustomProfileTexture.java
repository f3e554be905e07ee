package net.prinevia.fallouttweak;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

public class CustomProfileTexture extends MinecraftProfileTexture {
    public CustomProfileTexture(String url, Map<String, String> metadata) {
        super(url, metadata);
    }

    // The full URL stands in for the hash.
    @Override
    public String getHash() {
        // Textures with the same URL always share a hash; distinct URLs never do.
        return this.getUrl();
    }
}
