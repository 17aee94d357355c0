/*
 * Error handler for the campaign update step: it logs the failure and emits one Unit in its place,
 * so the following steps still run once.
 */
package de.ralmetra.app.feature.pages.impl

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ResolveAsFlowErrorLogger {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        error: Throwable
    ) {
        Timber.e(error, "Error updating campaigns for homepage. Continuing with potentially outdated data.")
        collector.emit(Unit)
    }
}
