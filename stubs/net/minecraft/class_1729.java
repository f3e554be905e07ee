// Stand-in for Minecraft 1.21.8's AbstractRecipeScreenHandler (class_1729).
package net.minecraft;

public abstract class class_1729 extends class_1703 {
    class_1729(class_1661 inventory) {
        super(inventory);
    }
}
