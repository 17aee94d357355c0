package de.ralmetra.app.android.java;

/**
 * Interface that declares no methods.
 */
public interface Predicate<T> {
}
