/*
 * A small immutable holder of at most one non-null value, where null stands for absence. The value
 * is set once in a private constructor, the factories choose between empty and present, and
 * equality and hashing depend only on the held value.
 */
package de.ralmetra.app.android.core;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.java.Consumer;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A Java {@link Optional} implementation.
 *
 * @param <T> The type of the value
 */
public class Optional<T> {

    private final T value;

    private Optional() {
        this.value = null;
    }

    private Optional(T value) {
        // Because of this check, of() with null throws NullPointerException instead of giving an
        // empty holder.
        Objects.requireNonNull(value);
        this.value = value;
    }

    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    /**
     * An empty list gives an empty holder; otherwise element 0 is wrapped, which throws if that
     * element is null, for example in a list holding just null.
     */
    public static <T> Optional<T> firstOf(@NonNull List<T> list) {
        if (list.isEmpty()) {
            return new Optional<>();
        }
        else {
            final T t = list.get(0);
            return new Optional<>(t);
        }
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value != null ? new Optional<>(value) : new Optional<>();
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Runtime classes are compared, so a subclass instance never equals a plain Optional, even
        // with the same value.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Optional<?> optional = (Optional<?>) obj;
        return Objects.equals(value, optional.value);
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @Override
    public int hashCode() {
        // Empty holders hash to 0, which matches equals treating all empty holders as equal.
        return value != null ? value.hashCode() : 0;
    }

}
