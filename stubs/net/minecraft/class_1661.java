// Stand-in for Minecraft 1.21.8's PlayerInventory (class_1661): 36 slots, the hotbar first.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
}
