// Stand-in for Minecraft 1.21.8's VillagerGossipType (class_4139), with the keys of the `Gossips` data.
package net.minecraft;

public enum class_4139 {
    field_18424("major_negative"), field_18425("minor_negative"), field_18426("minor_positive"),
    field_18427("major_positive"), field_18428("trading");

    private final String key;

    class_4139(String key) {
        this.key = key;
    }

    static class_4139 byKey(String key) {
        for (class_4139 type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }
}
