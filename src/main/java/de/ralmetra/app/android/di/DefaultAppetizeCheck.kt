package de.ralmetra.app.android.di

import de.ralmetra.app.business.util.IsAppetize

/**
 * The check of the regular build: the Appetize build brings its own implementation (see
 * SkipLoginIfNeededForAppetizeImpl), so here the device is never an Appetize device.
 */
class DefaultAppetizeCheck : IsAppetize {
    override fun deviceIsAppetize(): Boolean = false
}
