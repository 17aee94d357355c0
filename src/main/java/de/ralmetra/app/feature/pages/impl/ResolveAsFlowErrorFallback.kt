/*
 * Error handler for the campaign-summary flow: it logs the error, reports it with the page id and
 * highlight flag, then emits an empty list in place of the failure.
 */
package de.ralmetra.app.feature.pages.impl

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary

internal class ResolveAsFlowErrorFallback(
    private val repository: PagesRepositoryImpl,
    private val pageId: String,
    private val highlightedOnly: Boolean
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<LoyaltyCampaignSummary>>,
        error: Throwable
    ) {
        Timber.e(error, "Unexpected error while resolving loyalty campaigns for homepage. Continuing with empty list.")
        repository.personalisedErrorReporter(pageId, highlightedOnly, error)
        collector.emit(emptyList())
    }
}
