/*
 * Takes a one-off snapshot of collection campaigns: it subscribes to the watcher's flow for the
 * given filter, suspends until the first emission, and copies that emission into a List.
 */
package de.ralmetra.app.android.domain.campaign

import javax.inject.Inject
import de.ralmetra.app.feature.campaign.CollectionCampaign
import kotlinx.coroutines.flow.first

class GetCollectionCampaigns @Inject constructor(
    private val watcher: WatchCollectionCampaigns,
) {
    suspend fun fetch(collectionCampaignFilter: CollectionCampaignFilter): List<CollectionCampaign> {
        val next = watcher.watchCampaigns(collectionCampaignFilter)
        return next.first().toList()
    }
}
