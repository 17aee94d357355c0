/*
 * Interpolates packed ARGB colours carried as floats. Each colour is split into four 8-bit
 * channels, each channel is blended linearly, and the result is repacked.
 */
package at.quaratro.additiveanimations.helper.evaluators;

import android.animation.TypeEvaluator;

/**
 * Blends two ARGB colours carried as floats channel by channel.
 */
public class ColorEvaluator implements TypeEvaluator<Float> {

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        int start = startValue.intValue();
        int end = endValue.intValue();
        // >>> fills with zero bits, so a colour with alpha 128 or more, which is a negative int,
        // still yields alpha in 0–255.
        int a = blend(fraction, start >>> 24, end >>> 24);
        int r = blend(fraction, (start >> 16) & 0xff, (end >> 16) & 0xff);
        int g = blend(fraction, (start >> 8) & 0xff, (end >> 8) & 0xff);
        int b = blend(fraction, start & 0xff, end & 0xff);
        return (float) (a << 24 | r << 16 | g << 8 | b);
    }

    private static int blend(float fraction, int from, int to) {
        // Rounds to the nearest int. For example, red going from 0 to 255 at fraction 0.5 gives
        // round(127.5) = 128.
        return Math.round(from + (to - from) * fraction);
    }
}
