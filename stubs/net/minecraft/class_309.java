// Stand-in for Minecraft 1.21.8's Keyboard (class_309): the clipboard is printed. Like GLFW, it may only be set
// on the client's thread.
package net.minecraft;

public class class_309 {
    public void method_1455(String clipboard) {
        if (Thread.currentThread() != class_310.method_1551().thread) {
            throw new IllegalStateException("clipboard set off the client thread");
        }
        System.out.println("[clipboard] " + clipboard);
    }
}
