/*
 * Lets callers reach the Datadog monitor as Monitor.Datadog.
 */
package de.ralmetra.app.integration.datadog.impl

import de.ralmetra.logging.Monitor

val Monitor.Companion.Datadog: Monitor
    get() = DatadogMonitor
