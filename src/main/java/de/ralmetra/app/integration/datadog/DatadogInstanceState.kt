/*
 * Result of RsmDatadog.initialise, telling whether Datadog was set up.
 */
package de.ralmetra.app.integration.datadog

enum class DatadogInstanceState {
    NOT_INITIALISED,
    INITIALISED,
}
