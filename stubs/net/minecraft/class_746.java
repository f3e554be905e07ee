// Stand-in for Minecraft 1.21.8's ClientPlayerEntity (class_746): game mode, position and inventory.
package net.minecraft;

public class class_746 extends class_1309 {
    final class_1661 inventory = new class_1661();
    boolean creative;

    class_746(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // Unlike the game, overlay messages print to standard output, not the action bar.
        if (overlay) {
            System.out.println("[actionbar] " + message.getString());
        } else {
            class_310.method_1551().field_1705.method_1743().method_1812(message);
        }
    }

    public boolean method_56992() {
        return creative;
    }
}
