package de.ralmetra.app.feature.campaign

import kotlinx.coroutines.flow.Flow

interface CampaignRepository {
    suspend fun fetchCampaigns(): NetworkResult<Unit>
    suspend fun syncCampaigns(
        timestampType: Long,
        campaignsOffers: List<CouponCollection>
    ): NetworkResult<Unit>

    fun watchActiveHighlightedCampaigns(): Flow<List<CollectionCampaign>>

    /**
     * This companion is empty so that extension functions can be declared on
     * CampaignRepository.Companion.
     */
    companion object
}
