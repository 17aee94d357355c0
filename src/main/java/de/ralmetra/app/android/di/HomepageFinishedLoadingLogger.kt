package de.ralmetra.app.android.di

import de.ralmetra.logging.MonitorAttributes

/**
 * Attributes of the "Homepage finished loading." log: outcome, whether cached data was shown and
 * its age.
 */
internal class HomepageFinishedLoadingLogger(
    private val isSuccess: Boolean,
    private val isCacheUsed: Boolean,
    private val cacheAgeMs: Long,
) : (MonitorAttributes) -> Unit {

    override fun invoke(attributes: MonitorAttributes) {
        with(attributes) {
            "isSuccess" to isSuccess
            "isCacheUsed" to isCacheUsed
            "cacheAgeMs" to cacheAgeMs
        }
    }
}
