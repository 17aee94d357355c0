/*
 * Compares numbers as doubles with an inclusive absolute tolerance of EPSILON, so 1.000004 equals
 * 1.0 and isZero(0.00001) is true.
 */
package com.lorrilix.core.support;

import androidx.annotation.NonNull;

public class FuzzyComparator {

    public static final double EPSILON = 0.00001;

    public static <NumberType extends Number> boolean equals(@NonNull NumberType a, @NonNull NumberType b) {
        return Math.abs(a.doubleValue() - b.doubleValue()) <= EPSILON;
    }

    public static <NumberType extends Number> boolean isZero(@NonNull NumberType a) {
        return Math.abs(a.doubleValue()) <= EPSILON;
    }
}
