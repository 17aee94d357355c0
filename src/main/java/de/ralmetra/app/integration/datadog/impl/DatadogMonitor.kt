/*
 * Sends non-debug log entries to Datadog through one Logger per scope, cached in a map guarded by
 * its own lock. Each entry carries the caller's attributes merged with globalAttributes, nested
 * under a single key. sampleRate is read only when a scope's Logger is built, so a new rate
 * reaches cached scopes only after flush empties the cache.
 */
package de.ralmetra.app.integration.datadog.impl

import com.datadog.android.log.Logger
import de.ralmetra.logging.Monitor
import de.ralmetra.logging.MonitorAttributes
import de.ralmetra.logging.buildAttributes

internal data object DatadogMonitor : Monitor() {

    private val loggers: MutableMap<Monitor.Scope, Logger> = mutableMapOf()

    var globalAttributes: Map<String, Any> = mapOf(
        "appVersionName" to "",
        "appVersionCode" to 0L,
    )

    var sampleRate: Float = 0.0f

    override fun flush() {
        synchronized(loggers) {
            loggers.clear()
        }
    }

    override fun log(
        scope: Monitor.Scope,
        level: Monitor.Level,
        message: String?,
        throwable: Throwable?,
        attributes: MonitorAttributes.() -> Unit,
    ) {
        if (level == Monitor.Level.DEBUG) {
            return
        }

        // Lookup and insert share one lock, so concurrent calls for a new scope build just one
        // Logger.
        val logger = synchronized(loggers) {
            loggers[scope] ?: run {
                Logger.Builder()
                    .setRemoteSampleRate(sampleRate)
                    .setNetworkInfoEnabled(true)
                    .setLogcatLogsEnabled(true)
                    .setName(scope.value)
                    .build()
                    .apply {
                        addTag("team:team_avalon")
                        loggers[scope] = this
                    }
            }
        }

        // globalAttributes come second, so on a key clash they replace the caller's value.
        val jsonAttributes = buildAttributes(attributes) + globalAttributes

        val attrs = mapOf("rsmapp" to jsonAttributes)
        when (level) {
            Monitor.Level.DEBUG -> Unit
            Monitor.Level.INFO -> {
                logger.i(message.orEmpty(), throwable, attrs)
            }
            Monitor.Level.WARN -> {
                logger.w(message.orEmpty(), throwable, attrs)
            }
            Monitor.Level.ERROR -> {
                logger.e(message.orEmpty(), throwable, attrs)
            }
            Monitor.Level.WTF -> {
                logger.wtf(message.orEmpty(), throwable, attrs)
            }
        }
    }
}
