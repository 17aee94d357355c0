package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.app.persistence.model.CampaignLegalsMappingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CampaignDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCampaigns(campaigns: List<CampaignEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLegalMappings(mappings: List<CampaignLegalsMappingEntity>)

    /**
     * An empty set deletes every row, since NOT IN over an empty list is true for all rows.
     */
    @Query("DELETE FROM campaigns WHERE campaign_id NOT IN (:ids)")
    abstract suspend fun deleteCampaignsNotIn(ids: Set<Long>)

    @Query("DELETE FROM campaign_legals_mappings WHERE campaign_id NOT IN (:ids)")
    abstract suspend fun deleteLegalMappingsNotIn(ids: Set<Long>)

    @Query("SELECT * FROM campaigns")
    abstract suspend fun getAllCampaigns(): List<CampaignEntity>

    @Transaction
    @Query("SELECT * FROM campaigns where campaign_id = :id")
    abstract suspend fun getCampaignById(id: Long): CampaignEntity?

    @Transaction
    @Query("SELECT * FROM campaigns where campaign_id = :id")
    abstract fun observeCampaign(id: Long): Flow<CampaignEntity?>

    @Query("SELECT * FROM campaigns WHERE campaign_id IN (:ids)")
    abstract suspend fun getCampaignsByIds(ids: Collection<Long>): List<CampaignEntity>

    @Query("DELETE FROM campaigns WHERE campaign_id = :id")
    abstract suspend fun deleteCampaignById(id: Long)

    /**
     * Runs in one transaction so readers never see a half-synced table. Legal mappings are pruned
     * by the ids in campaignLegals, not in campaigns: campaigns {1,2} with mappings only for 1
     * removes the stored mappings of 2.
     */
    @Transaction
    open suspend fun syncCampaigns(
        campaigns: List<CampaignEntity>,
        campaignLegals: List<CampaignLegalsMappingEntity>
    ) {
        val campaignIds = campaigns.map { it.campaignId }.toSet()
        deleteCampaignsNotIn(campaignIds)
        // REPLACE overwrites the rows whose ids were kept.
        insertCampaigns(campaigns)

        val legalsIds = campaignLegals.map { it.campaignId }.toSet()
        deleteLegalMappingsNotIn(legalsIds)
        insertLegalMappings(campaignLegals)
    }

    @Query("SELECT * FROM campaigns WHERE campaign_id = :id")
    abstract suspend fun getCampaignDetails(id: Long): CampaignEntity?

    @Query(value = "SELECT * FROM campaign_legals_mappings WHERE campaign_id = :id")
    abstract suspend fun getCampaignLegalsById(id: Long): List<CampaignLegalsMappingEntity>?

}
