/*
 * Reads the device system clock and exposes it through two TimeProvider interfaces, the toolbox
 * one and the app's own one. Every call reads the clock anew.
 */
package de.ralmetra.app.android.business.persistence

import javax.inject.Inject
import de.ralmetra.toolbox.time.TimeProvider
import java.time.Instant
import java.util.Date

class DeviceTimeProvider @Inject constructor() : TimeProvider,
    de.ralmetra.app.android.business.persistence.TimeProvider {
    /**
     * Millisecond precision, the same as epochMillis.
     */
    override fun now(): Instant = Instant.ofEpochMilli(System.currentTimeMillis())

    override fun epochMillis(): Long = System.currentTimeMillis()

    override fun date(): Date = Date()

    // The same clock under the names of the app's own TimeProvider.
    override fun currentTimeMillis(): Long = epochMillis()

    override fun currentDate(): Date = date()
}
