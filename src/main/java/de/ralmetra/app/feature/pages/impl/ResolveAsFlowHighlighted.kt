/*
 * Ignores its Unit argument and returns the repository's flow of active highlighted campaigns, so
 * it can follow a step that emits Unit.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.android.models.campaign.Campaign
import kotlinx.coroutines.flow.Flow

internal class ResolveAsFlowHighlighted(
    private val repository: PagesRepositoryImpl,
) {
    suspend operator fun invoke(it: Unit): Flow<List<Campaign>> = repository.campaignRepository.watchActiveHighlightedCampaigns()
}
