/*
 * Produces a value of type T on demand, taking no arguments.
 */
package de.ralmetra.app.android.core.java;

public interface Supplier<T> {
    T get();
}
