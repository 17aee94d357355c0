/*
 * Converts between calendar dates and instants in a given time zone.
 */
package de.ralmetra.toolbox.datetime

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Uses the start of the day, 00:00, in that zone.
 */
fun LocalDate.toInstant(timeZone: TimeZone): Instant =
    atTime(0, 0).toInstant(timeZone)


/**
 * Drops the time of day.
 */
fun Instant.toLocalDate(timeZone: TimeZone): LocalDate =
    toLocalDateTime(timeZone).date
