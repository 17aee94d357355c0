/*
 * A contract for gating callbacks. The empty companion gives extension functions a receiver.
 */
package de.ralmetra.android.ui.designsystem

public interface Throttler {

    public fun throttle(callback: () -> Unit)

    public companion object
}
