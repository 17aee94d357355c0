/*
 * Computes pixel coordinates of a dot's centre in a page indicator from its count, radius, stroke,
 * padding, orientation and animation type. Along the indicator's orientation, b walks the dots and
 * adds up their spacing. Across it, the offset is the radius, tripled for DROP animation. The
 * results add the indicator's left or top padding, and a null indicator gives 0.
 */
package com.rd.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class CoordinatesUtils {

    public static int getCoordinate(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            return getXCoordinate(indicator, position);
        } else {
            return getYCoordinate(indicator, position);
        }
    }

    /**
     * Example with radius 10, stroke 4 and padding 6: dot 0 sits at 12, and each later dot is 12 +
     * 18 = 30 further on, so dot 1 is at 42. stroke / 2 is integer division, so a stroke of 5
     * counts as 2.
     */
    private static int b(@NonNull Indicator indicator, int position) {
        int count = indicator.getCount();

        int radius = indicator.getRadius();
        int stroke = indicator.getStroke();
        int padding = indicator.getPadding();
        int offset = 0;

        for (int i = 0; i < count; i++) {
            int localRadius = radius + (stroke / 2);
            offset += localRadius;

            if (position == i) {
                return offset;
            }

            offset += (padding + radius + stroke / 2);
        }

        // This is reached only when the position lies outside 0..count-1. With the numbers above
        // and count 2, the offset is 60, and DROP adds 2 * radius to make 80.
        if (indicator.getAnimationType() == AnimationType.DROP) {
            offset += 2 * radius;
        }

        return offset;
    }

    public static int getXCoordinate(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        int offset;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            offset = b(indicator, position);
        } else {
            offset = indicator.getRadius();
            // Example: with radius 10 the cross-axis offset is 10, or 30 under DROP animation.
            if (indicator.getAnimationType() == AnimationType.DROP) {
                offset *= 3;
            }
        }

        return indicator.getPaddingLeft() + offset;
    }

    public static int getYCoordinate(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        int offset;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            offset = indicator.getRadius();
            if (indicator.getAnimationType() == AnimationType.DROP) {
                offset *= 3;
            }
        } else {
            offset = b(indicator, position);
        }

        return indicator.getPaddingTop() + offset;
    }
}
