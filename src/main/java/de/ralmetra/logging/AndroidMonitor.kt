/*
 * Sends each monitor event to the Android Log, with the scope value as tag and the level choosing
 * the Log method; flush does nothing.
 */
package de.ralmetra.logging

import android.util.Log

/**
 * Monitoring implementation that pipes every event to the default Android [Log].
 */
@Suppress("KDocUnresolvedReference")
data object AndroidMonitor : Monitor() {
    override fun log(
        scope: Scope,
        level: Level,
        message: String?,
        throwable: Throwable?,
        attributes: MonitorAttributes.() -> Unit
    ) {
        // Each attribute adds its own line: message Saved with id = 3 becomes Saved then └ id = 3;
        // a null message yields the text null.
        val messageWithAttributes = message + buildAttributes(attributes).entries.joinToString(separator = "") {
            "\n\u2514 ${it.key} = ${it.value}"
        }

        when (level) {
            Level.DEBUG -> Log.d(scope.value, messageWithAttributes, throwable)
            Level.INFO -> Log.i(scope.value, messageWithAttributes, throwable)
            Level.WARN -> Log.w(scope.value, messageWithAttributes, throwable)
            Level.ERROR -> Log.e(scope.value, messageWithAttributes, throwable)
            Level.WTF -> Log.wtf(scope.value, messageWithAttributes, throwable)
        }
    }

    override fun flush() {
        // Nothing to flush here
    }
}
