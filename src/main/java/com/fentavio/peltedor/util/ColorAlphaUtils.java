package com.fentavio.peltedor.util;

import androidx.core.graphics.ColorUtils;

import kotlin.ranges.RangesKt;

public final class ColorAlphaUtils {
    /**
     * Converts a percentage [alpha] (0.0 -> 1.0) into an [0..255] range and applies it to the given [color].
     * @param alpha: A value between 0.0 and 1.0
     */
    public static final int withAlpha(int color, float alpha) {
        // Truncates toward zero, then clamps: alpha 0.5 gives 127, and 1.2 gives 306, clamped to
        // 255.
        return ColorUtils.setAlphaComponent(color, RangesKt.coerceIn((int) (alpha * 255), 0, 255));
    }
}
