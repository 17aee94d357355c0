/*
 * Drops a callback when the previous call came at most 500 ms earlier.
 */
package de.ralmetra.toolbox.android.view

internal class ThrottlerImpl : Throttler {

    companion object {
        private const val THROTTLE_MILLIS = 500
    }

    private var lastClickMillis: Long? = null

    override fun throttle(callback: () -> Unit) {
        val now = System.currentTimeMillis()
        val canClick = lastClickMillis
            ?.let { now - it > THROTTLE_MILLIS }
            ?: true

        // Dropped calls also update the timestamp, so calls every 300 ms stay dropped after the
        // first.
        lastClickMillis = now

        if (canClick) callback()
    }
}
