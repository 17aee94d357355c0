/*
 * Counts calendar days from this Date in the system zone to time's local date.
 */
package de.ralmetra.toolbox.time

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date

fun Date.daysBetween(time: ZonedDateTime): Long {
    return ChronoUnit.DAYS.between(
        this.atSystemZone().toLocalDate(),
        time.toLocalDate(),
    )
}
