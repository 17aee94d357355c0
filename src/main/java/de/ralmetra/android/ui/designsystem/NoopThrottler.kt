package de.ralmetra.android.ui.designsystem

/**
 * A Throttler that does nothing, executing the callback immediately.
 */
data object NoopThrottler : Throttler {
    /**
     * Every call runs at once, so repeated taps are never dropped.
     */
    override fun throttle(callback: () -> Unit) {
        callback()
    }
}
