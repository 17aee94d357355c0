/*
 * Coil calls log for every level because minLevel starts at Verbose. Each call is re-emitted
 * through Timber under Coil's own tag.
 */
package de.ralmetra.app.android.provider

import android.util.Log
import coil3.util.Logger
import timber.log.Timber

/**
 * A [Logger] that redirects calls to Timber.
 */
data object TimberLogger: Logger {
    override var minLevel: Logger.Level = Logger.Level.Verbose

    override fun log(tag: String, level: Logger.Level, message: String?, throwable: Throwable?) {
        val priority = when (level) {
            // Debug is lowered to VERBOSE and Info to DEBUG, so these two Coil levels are logged
            // one Android priority lower.
            Logger.Level.Verbose, Logger.Level.Debug -> Log.VERBOSE
            Logger.Level.Info -> Log.DEBUG
            Logger.Level.Warn -> Log.WARN
            Logger.Level.Error -> Log.ERROR
        }

        Timber.tag(tag).log(priority, throwable, message)
    }
}
