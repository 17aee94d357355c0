/*
 * Time units and unit combinations, each tied to the placeholder token it stands for in a pattern
 * string.
 */
package com.fentavio.peltedor.util.formatter;

import org.jetbrains.annotations.NotNull;

public enum TimePattern {
    DAY("{DD}"),
    HOUR("{HH}"),
    MINUTE("{MM}"),
    SECOND("{SS}"),
    HOUR_MINUTE_SECOND("{HH:MM:SS}"),
    HOUR_MINUTE("{HH:MM}"),
    MINUTE_SECOND("{MM:SS}");
    
    @NotNull
    public final String pattern;

    TimePattern(String str) {
        this.pattern = str;
    }
}
