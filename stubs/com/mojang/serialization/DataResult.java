// Stand-in for DataFixerUpper's DataResult: a decoded value, or none on failure.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public interface DataResult<R> {
    Optional<R> result();

    static <R> DataResult<R> success(R value) {
        return () -> Optional.of(value);
    }

    /**
     * Errors here carry no message and no partial value, unlike DataFixerUpper, whose error
     * results hold a message supplier and, optionally, a partial result.
     */
    static <R> DataResult<R> error() {
        return Optional::empty;
    }

    default <S> DataResult<S> map(Function<? super R, ? extends S> function) {
        Optional<S> mapped = result().map(function);
        return () -> mapped;
    }

    default <S> DataResult<S> flatMap(Function<? super R, ? extends DataResult<S>> function) {
        return result().<DataResult<S>>map(function).orElse(error());
    }
}
