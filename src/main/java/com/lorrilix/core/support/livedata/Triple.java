/*
 * An immutable holder of three nullable values that compares by value.
 */
package com.lorrilix.core.support.livedata;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Three values combined by TripleTriggerLiveData, in the order of its sources.
 */
public class Triple<X, Y, Z> {

    @Nullable
    public final X first;
    @Nullable
    public final Y second;
    @Nullable
    public final Z third;

    public Triple(@Nullable X first, @Nullable Y second, @Nullable Z third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <X, Y, Z> Triple<X, Y, Z> create(@Nullable X first, @Nullable Y second, @Nullable Z third) {
        return new Triple<>(first, second, third);
    }

    @Override
    public boolean equals(Object o) {
        // Any Triple matches by its three values, whatever its type arguments; null and objects of
        // other classes are unequal.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> other = (Triple<?, ?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal triples hash alike and work
        // as map keys.
        return Objects.hash(first, second, third);
    }
}
