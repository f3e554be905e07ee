// Stand-in for Minecraft 1.21.8's PlayerScreenHandler (class_1723).
package net.minecraft;

public class class_1723 extends class_1729 {
    class_1723(class_1661 inventory) {
        super(inventory);
    }
}
