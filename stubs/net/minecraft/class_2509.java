// Stand-in for Minecraft 1.21.8's NbtOps (class_2509): DynamicOps over the compound's values.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/**
 * Works on plain Java objects, not NBT elements as the game's does.
 */
public class class_2509 implements DynamicOps<Object> {
    public static final class_2509 field_11560 = new class_2509();

    @Override
    public DataResult<Object> get(Object input, String key) {
        Object value = input instanceof class_2487 compound ? compound.get(key) : null;
        return value != null ? DataResult.success(value) : DataResult.error();
    }

    @Override
    public DataResult<String> getStringValue(Object input) {
        return input instanceof String value ? DataResult.success(value) : DataResult.error();
    }
}
