package de.ralmetra.app.dao.utils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the legacy coupon store.
 */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Whole days between the two dates, always positive or zero (Coupon fixes the sign itself).
     */
    public static int calculateDifferenceInDays(final Date from, final Date to) {
        return (int) TimeUnit.MILLISECONDS.toDays(Math.abs(to.getTime() - from.getTime()));
    }
}
