// Stand-in for DataFixerUpper's MapDecoder: decodes a value out of a map-like input.
package com.mojang.serialization;

public interface MapDecoder<A> {
    <T> DataResult<A> decode(DynamicOps<T> ops, T input);
}
