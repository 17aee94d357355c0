package de.ralmetra.app.business.util

/**
 * Tells whether the app runs on an Appetize device.
 */
interface IsAppetize {
    fun deviceIsAppetize(): Boolean
}
