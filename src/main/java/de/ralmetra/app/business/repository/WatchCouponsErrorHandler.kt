package de.ralmetra.app.business.repository

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Part of watchCoupons(): logs errors but continues with local data.
 */
internal class WatchCouponsErrorHandler {
    /**
     * Swallows the error instead of rethrowing it, so the flow does not fail.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        Timber.e(cause, "Error while watching or fetching missing coupons. " +
                "Continuing with local data.")
        // Emit Unit to allow the flow to continue with local data
        collector.emit(Unit)
    }
}
