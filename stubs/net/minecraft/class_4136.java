// Stand-in for Minecraft 1.21.8's VillagerGossips (class_4136): gossip values by target and type.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_4136 {
    private final Map<UUID, Map<class_4139, Integer>> gossips = new HashMap<>();

    void read(List<?> entries) {
        for (Object entry : entries) {
            if (entry instanceof class_2487 gossip && gossip.getUuid("Target") != null) {
                class_4139 type = class_4139.byKey(gossip.getString("Type"));
                if (type != null) {
                    gossips.computeIfAbsent(gossip.getUuid("Target"), target -> new EnumMap<>(class_4139.class))
                            .put(type, gossip.getInt("Value", 0));
                }
            }
        }
    }

    public Map<UUID, Map<class_4139, Integer>> method_35120() {
        return gossips;
    }
}
