package com.lorrilix.util.animation.interpolator;

import android.animation.TimeInterpolator;

/**
 * Overshoots the target and settles on it like a damped spring. A smaller damping lets the
 * spring settle sooner; a higher frequency makes it swing more often.
 */
public class SpringInterpolator implements TimeInterpolator {

    private final double damping;
    private final double frequency;

    public SpringInterpolator() {
        this(0.3, 4.0);
    }

    public SpringInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    public static SpringInterpolator softSpring() {
        return new SpringInterpolator(0.25, 3.0);
    }

    public static SpringInterpolator extraSoftSpring() {
        return new SpringInterpolator(0.2, 2.0);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        return (float) (1 - Math.exp(-input / damping) * Math.cos(frequency * Math.PI * input));
    }
}
