// Stand-in for Minecraft 1.21.8's DefaultSkinHelper (class_1068).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1068 {
    public static class_8685 method_52854(GameProfile profile) {
        return new class_8685("default skin", true);
    }
}
