/*
 * Implements TimeProvider with the system clock and the system's default time zone.
 */
package de.ralmetra.toolbox.datetime

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

internal object SystemTimeProvider : TimeProvider {
    /**
     * Looked up on every read, not cached.
     */
    override val timeZone: TimeZone
        get() = TimeZone.currentSystemDefault()

    override fun now(): Instant =
        Clock.System.now()
}
