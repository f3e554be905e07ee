// Stand-in for Minecraft 1.21.8's Block (class_2248).
package net.minecraft;

public class class_2248 {
    final class_2960 id;

    class_2248(class_2960 id) {
        this.id = id;
    }
}
