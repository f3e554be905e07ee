// Stand-in for Minecraft 1.21.8's ScreenHandler (class_1703): the player's 36 slots (slot N shows inventory
// slot N) and the cursor stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    final List<class_1735> slots = new ArrayList<>();
    class_1799 cursorStack = class_1799.EMPTY;

    class_1703(class_1661 inventory) {
        for (int i = 0; i < 36; i++) {
            slots.add(new class_1735(inventory.main, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }

    public class_1799 method_34255() {
        return cursorStack;
    }
}
