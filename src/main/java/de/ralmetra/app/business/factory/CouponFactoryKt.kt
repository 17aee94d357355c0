/*
 * Date helpers that classify a coupon's start and end dates against the current clock in the
 * system time zone. Both treat a null date as having no date.
 */
@file:JvmName("CouponFactoryKt")

package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.daysUntil
import kotlinx.datetime.until

/**
 * Returns true only for a date more than 0 and at most 7 days of milliseconds ahead. Three days
 * ahead gives true, while now, the past or 7 days plus one millisecond give false.
 */
fun isWithinNextWeek(date: Date?): Boolean {
    if (date != null) {
        val instant = Instant.fromEpochMilliseconds(date.time)
        val millisTillEndOfPreview = Clock.System.now().until(instant, DateTimeUnit.MILLISECOND, SystemTimeProvider.timeZone)
        if (millisTillEndOfPreview in 1L..TimeUnit.DAYS.toMillis(7L)) {
            return true
        }
    }
    return false
}

/**
 * A null or past start gives NotPreview; a start exactly at now gives AvailableToday. At 23:00, a
 * start at 01:00 the next day is Tomorrow.
 */
fun getPreviewState(showFromDate: Date?): Coupon.PreviewState {
    showFromDate?.let {
        val instant = Instant.fromEpochMilliseconds(showFromDate.time)
        val now = Clock.System.now()

        if (instant >= now) {
            val zone = SystemTimeProvider.timeZone
            // calendar days in the system time zone, not 24h periods
            val daysTillStartOfPreview: Long = now.toLocalDate(zone).daysUntil(instant.toLocalDate(zone)).toLong()
            return if (daysTillStartOfPreview > 1) {
                Coupon.PreviewState.InXDays(daysTillStartOfPreview)
            } else if (daysTillStartOfPreview == 1L) {
                Coupon.PreviewState.Tomorrow
            } else {
                Coupon.PreviewState.AvailableToday
            }
        }
    }
    return Coupon.PreviewState.NotPreview
}
