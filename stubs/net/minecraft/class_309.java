// Stand-in for Minecraft 1.21.8's Keyboard (class_309): the clipboard is printed.
package net.minecraft;

public class class_309 {
    public void method_1455(String clipboard) {
        System.out.println("[clipboard] " + clipboard);
    }
}
