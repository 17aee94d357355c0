package de.ralmetra.app.feature.pages.impl

import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult

/**
 * Hands the outcome of a homepage fetch to [report]: whether a homepage could be shown, whether
 * it came from the cache, and the cache's age in milliseconds (0 when fresh or unknown).
 */
internal class HomepageStalenessReporter(
    private val report: (Boolean, Boolean, Long) -> Unit,
) {
    operator fun invoke(result: StaleIfErrorResult<*>) {
        val cacheAgeMs = when (result) {
            is StaleIfErrorResult.Stale -> result.cacheAge.inWholeMilliseconds
            is StaleIfErrorResult.Outdated -> result.cacheAge.inWholeMilliseconds
            is StaleIfErrorResult.Unusable -> result.cacheAge?.inWholeMilliseconds ?: 0L
            else -> 0L
        }
        report(result is StaleIfErrorResult.Success, result is StaleIfErrorResult.Stale, cacheAgeMs)
    }
}
