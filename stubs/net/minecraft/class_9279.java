// Stand-in for Minecraft 1.21.8's NbtComponent (class_9279): an item's custom data.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapDecoder;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.copy());
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }

    public <T> DataResult<T> method_59980(DynamicOps<Object> ops, MapDecoder<T> decoder) {
        return decoder.decode(ops, nbt);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9279 component && nbt.equals(component.nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }
}
