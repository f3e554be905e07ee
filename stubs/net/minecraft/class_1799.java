// Stand-in for Minecraft 1.21.8's ItemStack (class_1799): an item id, a count and components; every item
// stacks to 64.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 implements class_9322 {
    public static final class_1799 EMPTY = new class_1799("minecraft:air", 0);
    static final int MAX_COUNT = 64;
    final String item;
    int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    static class_1799 fromNbt(class_2487 nbt) {
        String id = nbt.getString("id");
        return id.isEmpty() ? EMPTY : new class_1799(class_2960.of(id).toString(), nbt.getInt("count", 1));
    }

    @Override
    public class_9323 method_57353() {
        return new class_9323() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T method_58694(class_9331<? extends T> type) {
                // Only components set on this stack are returned; the game's stack falls back to
                // its item's default components, which this stub has none of.
                return (T) components.get(type);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    public boolean method_7960() {
        return count <= 0 || item.equals("minecraft:air");
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left == right || left.count == right.count && method_31577(left, right);
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item.equals(right.item) && left.components.equals(right.components);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
