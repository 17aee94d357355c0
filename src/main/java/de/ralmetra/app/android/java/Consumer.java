/*
 * A callback that takes one value and returns nothing.
 */
package de.ralmetra.app.android.java;

public interface Consumer<T> {
    public void accept(T value);
}
