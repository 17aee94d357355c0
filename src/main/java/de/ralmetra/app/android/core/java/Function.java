/*
 * One-argument function that maps a value of type T to R.
 */
package de.ralmetra.app.android.core.java;

public interface Function<T, R> {
    R apply(T t);
}
