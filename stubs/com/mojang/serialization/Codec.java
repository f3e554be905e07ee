// Stand-in for DataFixerUpper's Codec (decoding only: nothing here encodes).
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                // A missing field gives a bare empty result in this stub, while DataFixerUpper's
                // field decoder returns an error that names the missing key.
                return ops.get(input, name).flatMap(value -> parse(ops, value));
            }
        };
    }
}
