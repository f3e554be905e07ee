// Stand-in for Minecraft 1.21.8's EntityEquipment (class_10630).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_10630 {
    final Map<class_1304, class_1799> slots = new EnumMap<>(class_1304.class);

    public class_1799 method_66659(class_1304 slot) {
        return slots.getOrDefault(slot, class_1799.EMPTY);
    }
}
