// Stand-in for DataFixerUpper's DynamicOps: reads fields and strings out of a serialized form.
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<T> get(T input, String key);

    DataResult<String> getStringValue(T input);
}
