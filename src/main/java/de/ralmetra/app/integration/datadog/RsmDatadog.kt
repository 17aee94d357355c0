/*
 * Contract for starting Datadog with tags and a debug flag, then tracking sampled durations and
 * changing sample rates.
 */
package de.ralmetra.app.integration.datadog

interface RsmDatadog {

    fun initialise(tags: List<String>, debuggable: Boolean) : DatadogInstanceState

    fun trackDuration(durationNs: Long, sampleRate: Float, tag: String): Unit?
    fun setSampleRateForTags(sampleRate: Float, tags: List<String>): Unit?
    fun setSampleRate(sampleRate: Float): Unit?
}
