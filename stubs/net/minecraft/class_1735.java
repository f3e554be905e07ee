// Stand-in for Minecraft 1.21.8's Slot (class_1735).
package net.minecraft;

import java.util.List;

public class class_1735 {
    private final List<class_1799> inventory;
    private final int index;
    final int x;
    final int y;

    class_1735(List<class_1799> inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return inventory.get(index);
    }

    /**
     * Unlike the game's Slot, nothing is marked dirty.
     */
    void setStack(class_1799 stack) {
        inventory.set(index, stack);
    }
}
