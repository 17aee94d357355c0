package de.ralmetra.app.android.business.util;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {
    public static final int ZERO = 0;
    /**
     * Kept as a double (86400000.0) so the division in getDaysFromToday is not truncated.
     */
    private static final double MILLIS_PER_DAY = (double) TimeUnit.DAYS.toMillis(1);

    public static boolean isSameDay(Date date, Date date2) {
        if (date != null && date2 != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(date2);
            // Compares era, year and day of year (Calendar fields 0, 1 and 6) in the default time
            // zone.
            return instance.get(0) == instance2.get(0) && instance.get(1) == instance2.get(1) && instance.get(6) == instance2.get(6);
        }
        // Unlike isSameWeek, a null date throws here instead of returning false.
        throw new IllegalArgumentException("The date must not be null");
    }

    public static int getDaysFromToday(Date date) {
        // A moment later today counts as one day away, not zero.
        if (isInFuture(date)) {
            return 1;
        }
        // Takes the absolute difference, so past dates and dates after today both give positive
        // counts, e.g. yesterday at 23:00 gives 1.
        Calendar withStartOfDay = withStartOfDay(Calendar.getInstance());
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Rounded, since a day across a daylight saving switch is not exactly 24 hours long
        return (int) Math.round(Math.abs(withStartOfDay.getTimeInMillis() - withStartOfDay(instance).getTimeInMillis()) / MILLIS_PER_DAY);
    }

    public static boolean isBetween(Date date, Date date2, Date date3) {
        // Both bounds are exclusive: a date equal to either bound gives false. A null argument
        // throws.
        return date.after(date2) && date.before(date3);
    }

    /**
     * Returns whether the date lies after the current moment, but still on the current day.
     */
    public static boolean isInFuture(Date date) {
        Date time = Calendar.getInstance().getTime();
        // A null date throws at date.after before isSameDay is reached.
        return date.after(time) && isSameDay(time, date);
    }

    public static Date addTimeZoneOffset(@NonNull Date date, @NonNull TimeZone timeZone) {
        // The offset is taken at the date's own instant, so daylight saving applies, e.g. +7200000
        // ms for Europe/Berlin in summer.
        return new Date(date.getTime() + timeZone.getOffset(date.getTime()));
    }

    public static Calendar withStartOfDay(Calendar date) {
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are year, month and day of month; the new calendar uses the default
        // time zone.
        calendar.set(date.get(1), date.get(2), date.get(5), 0, 0, 0);
        // set(year, month, day, hour, minute, second) leaves the milliseconds of getInstance in
        // place, so field 14 must be cleared.
        calendar.set(14, 0);
        return calendar;
    }

    @NonNull
    public static Date startOfDay(@NonNull Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Fields 11 to 14 are hour of day, minute, second and millisecond.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTime();
    }

    public static boolean isSameWeek(Date date, Date date2) {
        // Null input gives false rather than an exception.
        if (date == null || date2 == null) {
            return false;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Field 3 is the week of year. The week number must match and the dates must lie less than
        // eight days apart, so the same week number in different years does not count as equal.
        int i = instance.get(3);
        instance.setTime(date2);
        return i == instance.get(3) && Math.abs(date.getTime() - date2.getTime()) < TimeUnit.DAYS.toMillis(8);
    }

    public static Date subtractTimeZoneOffset(@NonNull Date date, @NonNull TimeZone timeZone) {
        // The offset is read at the input instant, not the result, so near a daylight saving
        // switch this may not exactly undo addTimeZoneOffset.
        return new Date(date.getTime() - timeZone.getOffset(date.getTime()));
    }

    // The older version's names for the same operations (its callers in android/account and
    // android/coupon use them; added here so there is one copy).

    /** Start of the calendar's day (older name of withStartOfDay). */
    public static Calendar truncateToDate(Calendar date) {
        return withStartOfDay(date);
    }

    /** Days between today and the date (older name of getDaysFromToday). */
    public static int daysBetween(Date date) {
        return getDaysFromToday(date);
    }

    /** Whether the date is after now but still today (older name of isInFuture). */
    public static boolean isLaterToday(Date date) {
        return isInFuture(date);
    }

    /** A UTC time read as local time: adds the default zone's offset (addTimeZoneOffset). */
    public static Date convertTimeFromUtcToLocalTime(Date date) {
        return date == null ? null : addTimeZoneOffset(date, TimeZone.getDefault());
    }
}
