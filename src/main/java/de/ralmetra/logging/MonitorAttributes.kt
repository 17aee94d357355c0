package de.ralmetra.logging

/**
 * A builder that allows to enrich log messages with additional data.
 *
 * @see SystemOutMonitor
 */
class MonitorAttributes internal constructor() {
    object Codes

    private val attributes: MutableMap<String, Any?> = mutableMapOf()

    /**
     * A repeated key overwrites the earlier value; returning the builder allows chaining.
     */
    infix fun String.to(value: Any?): MonitorAttributes {
        attributes[this] = value
        return this@MonitorAttributes
    }

    /**
     * Returns the builder's own map, not a copy.
     */
    internal fun build(): Map<String, Any?> = attributes
}
