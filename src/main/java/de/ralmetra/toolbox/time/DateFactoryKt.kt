/*
 * Converts between LocalDate, legacy Date and Calendar, and ZonedDateTime, anchoring each
 * LocalDate at start of day. Every conversion but toDate uses the system default zone; toLocalDate
 * goes through toZonedDateTime, which delegates to atSystemZone.
 */
package de.ralmetra.toolbox.time

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

fun LocalDate.toCalendar(): Calendar = Calendar.getInstance().apply {
    timeInMillis = this@toCalendar.atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

fun LocalDate.toDate(zoneId: ZoneId): Date {
    return Date.from(atStartOfDay(zoneId).toInstant())
}

fun Date.toLocalDate(): LocalDate {
    return toZonedDateTime().toLocalDate()
}

fun Date.toZonedDateTime(): ZonedDateTime {
    return atSystemZone()
}

fun Date.atSystemZone(): ZonedDateTime {
    val systemZoneId = ZoneId.systemDefault()
    return toInstant().atZone(systemZoneId)
}
