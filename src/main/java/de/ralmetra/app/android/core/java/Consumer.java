/*
 * One-argument action that returns nothing; a minimal consumer interface.
 */
package de.ralmetra.app.android.core.java;

public interface Consumer<T> {
    void accept(T t);
}
