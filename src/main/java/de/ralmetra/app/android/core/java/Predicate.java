/*
 * Test on one value that answers with a boolean result.
 */
package de.ralmetra.app.android.core.java;

public interface Predicate<T> {
    boolean test(T t);
}
