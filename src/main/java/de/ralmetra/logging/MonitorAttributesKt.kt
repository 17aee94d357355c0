/*
 * Runs an attribute block on a fresh builder and returns the collected map.
 */
package de.ralmetra.logging

internal fun buildAttributes(block: MonitorAttributes.() -> Unit): Map<String, Any?> = MonitorAttributes().apply(block).build()
