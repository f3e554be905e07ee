// Stand-in for Minecraft 1.21.8's GenericContainerScreen (class_476): a chest opened over the player's slots.
package net.minecraft;

public class class_476 extends class_465<class_1703> {
    class_476(class_1661 inventory) {
        super(new class_1703(inventory), inventory, class_2561.method_43470("Chest"));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
