package de.ralmetra.app.feature.campaign

import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.legals.Legals
import kotlinx.coroutines.flow.Flow

interface CampaignRepository {
    suspend fun fetchCampaigns()

    /**
     * Subscribes the account to the campaign with the selected legal texts accepted.
     */
    suspend fun subscribe(campaignId: Long, selectedLegals: List<Legals>)

    fun watchActiveHighlightedCampaigns(): Flow<List<Campaign>>

    /**
     * This companion is empty so that extension functions can be declared on
     * CampaignRepository.Companion.
     */
    companion object
}
