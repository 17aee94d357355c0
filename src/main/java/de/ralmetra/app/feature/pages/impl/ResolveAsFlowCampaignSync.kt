/*
 * Refreshes campaigns through the repository's campaign repository and suspends until the fetch
 * returns.
 */
package de.ralmetra.app.feature.pages.impl

internal class ResolveAsFlowCampaignSync(
    private val repository: PagesRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.campaignRepository.fetchCampaigns()
    }
}
