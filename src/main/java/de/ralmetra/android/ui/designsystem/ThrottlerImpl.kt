/*
 * Runs a callback only when more than interval has passed since the previous throttle call,
 * whether or not that call fired.
 */
package de.ralmetra.android.ui.designsystem

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
internal class ThrottlerImpl(private val interval: Duration) : Throttler {

    private var lastInstant: Instant? = null
    private val clock: Clock = Clock.System

    override fun throttle(callback: () -> Unit) {
        val now = clock.now()
        val last = lastInstant
        val isDurationExceeded =
            last == null || now - last > interval
        // Updated on suppressed calls too. With an interval of 500 ms and calls at 0, 300 and 700
        // ms, only the call at 0 fires.
        lastInstant = now

        if (isDurationExceeded) {
            callback()
        }
    }
}
