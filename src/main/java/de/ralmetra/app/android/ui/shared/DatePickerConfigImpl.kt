/*
 * Converts Instants into the Calendars that DatePicker.Config needs; the bounds stay null when
 * they are not given.
 */
package de.ralmetra.app.android.ui.shared

import java.util.Calendar
import kotlin.time.Instant

class DatePickerConfigImpl(
    minDate: Instant? = null,
    maxDate: Instant? = null,
    date: Instant
) : DatePicker.Config {

    override val date: Calendar = calendarOf(date)
    override val minDate: Calendar? = minDate?.let { calendarOf(it) }
    override val maxDate: Calendar? = maxDate?.let { calendarOf(it) }

    /**
     * Calendar.getInstance uses the device's default time zone and locale, so the year, month and
     * day read later depend on them.
     */
    private fun calendarOf(instant: Instant): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = instant.toEpochMilliseconds()
        return calendar
    }
}
