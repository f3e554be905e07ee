// Stand-in for Minecraft 1.21.8's NbtCompound (class_2487). Values are Java objects: String, the boxed
// numbers, List (lists and typed arrays) and class_2487.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class class_2487 {
    public static final Codec<class_2487> field_25128 = new Codec<>() {
        @Override
        public <T> DataResult<class_2487> parse(DynamicOps<T> ops, T input) {
            // Only an input that already is a compound parses, and it is returned as is; the
            // game's codec converts other data and copies a compound.
            return input instanceof class_2487 compound ? DataResult.success(compound) : DataResult.error();
        }
    };
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10551(String key) {
        entries.remove(key);
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    void put(String key, Object value) {
        entries.put(key, value);
    }

    Object get(String key) {
        return entries.get(key);
    }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        // Nested values are shared, not copied, whereas the game's copy is deep.
        copy.entries.putAll(entries);
        return copy;
    }

    String getString(String key) {
        return get(key) instanceof String value ? value : "";
    }

    int getInt(String key, int fallback) {
        return get(key) instanceof Number value ? value.intValue() : fallback;
    }

    class_2487 getCompound(String key) {
        return get(key) instanceof class_2487 value ? value : new class_2487();
    }

    List<?> getList(String key) {
        return get(key) instanceof List<?> value ? value : List.of();
    }

    /** A UUID is stored as an array of four ints, most significant first. */
    UUID getUuid(String key) {
        if (!(get(key) instanceof List<?> ints) || ints.size() != 4) {
            return null;
        }
        long[] parts = ints.stream().mapToLong(i -> ((Number) i).intValue() & 0xFFFFFFFFL).toArray();
        return new UUID(parts[0] << 32 | parts[1], parts[2] << 32 | parts[3]);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && entries.equals(compound.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
