// Stand-in for Minecraft 1.21.8's TextRenderer (class_327): every character is 6 pixels wide.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }
}
