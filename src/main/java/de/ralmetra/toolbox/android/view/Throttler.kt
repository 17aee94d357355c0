/*
 * Runs callbacks at a limited rate; create returns ThrottlerImpl.
 */
package de.ralmetra.toolbox.android.view

internal interface Throttler {

    companion object {
        fun create(): Throttler {
            return ThrottlerImpl()
        }
    }

    fun throttle(callback: () -> Unit)
}
