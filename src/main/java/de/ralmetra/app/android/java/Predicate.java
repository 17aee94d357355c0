package de.ralmetra.app.android.java;

/**
 * A condition on one value; the coupon filter predicates implement it.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
