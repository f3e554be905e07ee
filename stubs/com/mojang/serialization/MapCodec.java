// Stand-in for DataFixerUpper's MapCodec (decoding only: nothing here encodes).
package com.mojang.serialization;

import java.util.function.Function;

public abstract class MapCodec<A> implements MapDecoder<A> {
    /**
     * This stub ignores the from function, while DataFixerUpper's xmap uses it to turn S back into
     * A when encoding.
     */
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> source = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, T input) {
                return source.decode(ops, input).map(to);
            }
        };
    }
}
