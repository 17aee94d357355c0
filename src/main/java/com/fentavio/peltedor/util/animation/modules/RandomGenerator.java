/*
 * Holds a Random source next to public double and float fields, plain and boxed, that callers set
 * and read.
 */
package com.fentavio.peltedor.util.animation.modules;

import java.util.Random;

public final class RandomGenerator {
    public final Random random;
    public double doubleValue;
    public Double boxedDouble;
    public float floatValue;
    public Float boxedFloat;

    public RandomGenerator(Random random) {
        this.random = random;
    }
}
