package de.ralmetra.app.android.domain.campaign

import de.ralmetra.app.android.models.campaign.Campaign
import kotlinx.coroutines.flow.first

class GetCollectionCampaigns(
    private val watcher: WatchCollectionCampaigns,
) {
    suspend fun fetch(filter: CollectionCampaignFilter): List<Campaign> {
        val next = watcher.watchCampaigns(filter)
        // Suspends until the watcher emits once, then stops collecting after that first value.
        return next.first().toList()
    }
}
