package com.fentavio.peltedor.util.formatter;

import java.util.Locale;

/**
 * Formats one part of a countdown time (hours, minutes, seconds) with at least two digits.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /**
     * 5 gives "05", 12 gives "12" and 125 gives "125".
     */
    public static String format(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
