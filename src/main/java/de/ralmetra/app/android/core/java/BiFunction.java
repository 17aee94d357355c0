/*
 * Function that takes two arguments and returns a result of type R.
 */
package de.ralmetra.app.android.core.java;

public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
