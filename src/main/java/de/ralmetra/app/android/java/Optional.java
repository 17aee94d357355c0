/*
 * A small holder for a value that may be absent: of wraps a non-null value, empty holds none, and
 * ifPresent runs a callback only when a value exists.
 */
package de.ralmetra.app.android.java;

import de.ralmetra.app.android.core.java.Consumer;

import java.util.Objects;

public class Optional<T> {
    private final T value;

    // private constructors
    private Optional () {
        this.value = null;
    }

    private Optional(T value) {
        // requireNonNull makes of(null) throw NullPointerException, so a present value is never
        // null.
        this.value = Objects.requireNonNull(value);
    }

    // factory methods
    public static <T>Optional<T> empty() {
        return new Optional<>();
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Optional<?> optional = (Optional<?>) o;
        // Two empty instances are equal, and hashCode returns 0 for empty to match.
        return Objects.equals(value, optional.value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
