/*
 * Two-argument action with no result, this package's own consumer interface.
 */
package de.ralmetra.app.android.core.java;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
