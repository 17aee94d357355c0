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

    public static boolean isSameDay(Date first, Date second) {
        if (first != null && second != null) {
            Calendar firstCalendar = Calendar.getInstance();
            firstCalendar.setTime(first);
            Calendar secondCalendar = Calendar.getInstance();
            secondCalendar.setTime(second);
            // Compares era, year and day of year in the default time zone.
            return firstCalendar.get(Calendar.ERA) == secondCalendar.get(Calendar.ERA) && firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR);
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

    public static boolean isBetween(Date date, Date start, Date end) {
        // Both bounds are exclusive: a date equal to either bound gives false. A null argument
        // throws.
        return date.after(start) && date.before(end);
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
        // The new calendar uses the default time zone.
        calendar.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // set(year, month, day, hour, minute, second) leaves the milliseconds of getInstance in
        // place, so they must be cleared.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @NonNull
    public static Date startOfDay(@NonNull Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Hour of day, minute, second and millisecond are cleared.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }

    public static boolean isSameWeek(Date first, Date second) {
        // Null input gives false rather than an exception.
        if (first == null || second == null) {
            return false;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(first);
        // The week number must match and the dates must lie less than eight days apart, so the
        // same week number in different years does not count as equal.
        int weekOfYear = instance.get(Calendar.WEEK_OF_YEAR);
        instance.setTime(second);
        return weekOfYear == instance.get(Calendar.WEEK_OF_YEAR) && Math.abs(first.getTime() - second.getTime()) < TimeUnit.DAYS.toMillis(8);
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
