package de.ralmetra.toolbox.datetime

import kotlin.time.Clock
import kotlinx.datetime.TimeZone

/**
 * Provides access to the current date, time and time zone.
 */
interface TimeProvider : Clock {

    /**
     * Implementations may compute this on each read instead of fixing it once.
     */
    val timeZone: TimeZone
}
