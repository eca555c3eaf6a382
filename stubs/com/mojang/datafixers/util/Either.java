// Stand-in for Mojang's DataFixerUpper.
package com.mojang.datafixers.util;

/**
 * left() returns the value itself here; DataFixerUpper's Either.left() returns an Optional.
 */
public record Either<L, R>(L left) {
    public static <L, R> Either<L, R> left(L value) { return new Either<>(value); }
}
