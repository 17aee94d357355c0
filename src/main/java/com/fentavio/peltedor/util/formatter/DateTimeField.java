/*
 * Splits a duration into day, hour, minute and second parts, then renders or recombines them.
 * format builds a day/hour:minute:second string. The total getters fold the larger units into the
 * smaller one, unless the requested pattern set already shows those larger units on their own.
 */
package com.fentavio.peltedor.util.formatter;

import java.util.Set;

public final class DateTimeField {
    public final long day;
    public final long hour;
    public final long minute;
    public final long second;

    public DateTimeField(long day, long hour, long minute, long second) {
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public final String format() {
        String str;
        long day = this.day;
        // The day prefix appears only for positive days. Day 2, hour 3, minute 4, second 5 gives
        // "2/" followed by the three TimeFormatter outputs joined by colons. Day 0 starts directly
        // with the hours.
        if (day > 0) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(day);
            sb3.append('/');
            str = sb3.toString();
        } else {
            str = "";
        }
        StringBuilder sb2 = new StringBuilder(str);
        sb2.append(TimeFormatter.format(this.hour));
        sb2.append(':');
        sb2.append(TimeFormatter.format(this.minute));
        sb2.append(':');
        sb2.append(TimeFormatter.format(this.second));
        return sb2.toString();
    }

    public final long getTotalHours(Set<? extends TimePattern> set) {
        // When the pattern set shows days, the hour part is returned unchanged. Otherwise the days
        // fold in: day 1, hour 3 gives 27.
        if (set.contains(TimePattern.DAY)) {
            return this.hour;
        }
        return (this.day * 24) + this.hour;
    }

    public final long getTotalMinutes(Set<? extends TimePattern> set) {
        long minutesPerHour = 60;
        // If hours are shown, only the minute part is returned. If only days are shown, hours fold
        // in. Otherwise days fold in too: day 1, hour 2, minute 5 gives 1440 + 120 + 5 = 1565.
        if (set.contains(TimePattern.HOUR)) {
            return this.minute;
        }
        long minutesWithoutDays = (this.hour * minutesPerHour) + this.minute;
        if (set.contains(TimePattern.DAY)) {
            return minutesWithoutDays;
        }
        return (this.day * 24 * minutesPerHour) + minutesWithoutDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateTimeField)) {
            return false;
        }
        DateTimeField dateTimeField = (DateTimeField) obj;
        if (this.day != dateTimeField.day) {
            return false;
        }
        if (this.hour != dateTimeField.hour) {
            return false;
        }
        if (this.minute != dateTimeField.minute) {
            return false;
        }
        if (this.second != dateTimeField.second) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.second) + (Long.hashCode(this.minute) + (Long.hashCode(this.hour) + Long.hashCode(this.day) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DateTimeField(day=");
        sb2.append(this.day);
        sb2.append(", hour=");
        sb2.append(this.hour);
        sb2.append(", minute=");
        sb2.append(this.minute);
        sb2.append(", second=");
        return sb2.append(this.second).append(')').toString();
    }
}
