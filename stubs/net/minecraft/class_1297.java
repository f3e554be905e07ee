// Stand-in for Minecraft 1.21.8's Entity (class_1297).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    final class_1299<?> type;
    final UUID uuid = UUID.randomUUID();
    class_243 pos = new class_243(0, 0, 0);

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
    }

    /**
     * Reads nothing here, unlike the game, which reads position, UUID and more.
     */
    public void method_5651(class_11368 view) {
    }

    public void method_5880(boolean visible) {
    }

    public float method_17682() {
        return type.height;
    }

    public class_4048 method_18377(class_4050 pose) {
        return new class_4048(type.width, type.height);
    }

    public class_5455 method_56673() {
        return class_5455.EMPTY;
    }

    public class_243 method_19538() {
        return pos;
    }
}
