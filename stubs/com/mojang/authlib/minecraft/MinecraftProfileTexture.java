// Stand-in for Mojang's authlib MinecraftProfileTexture: a skin's URL; its hash is the file name.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    private final String url;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
