/*
 * A Throttler that runs each callback at once on the calling thread, with no throttling.
 */
package de.ralmetra.designsystem.core.atom

import de.ralmetra.toolbox.android.view.Throttler

internal data object NoopThrottler : Throttler {
    override fun throttle(callback: () -> Unit) {
        callback()
    }
}
