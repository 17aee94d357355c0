package de.ralmetra.toolbox.time

import java.time.Instant
import java.util.Date

/**
 * Provides the current time.
 */
interface TimeProvider {
    fun now(): Instant
    /**
     * Milliseconds since the Unix epoch.
     */
    fun epochMillis(): Long
    fun date(): Date
}
