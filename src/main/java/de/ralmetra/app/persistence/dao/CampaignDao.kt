/*
 * Reads and writes campaigns and the mapping rows that link each campaign to legals ids, including
 * Flow queries that emit again when the tables change. Queries about validity take now as a Long
 * from the caller. A null valid_to counts as open-ended, and valid_to equal to now already counts
 * as expired. syncCampaigns composes the delete, upsert and insert methods so that the stored set
 * matches a supplied list inside one transaction.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.app.persistence.model.CampaignLegalsMappingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CampaignDao {
    @Upsert
    abstract suspend fun upsertCampaigns(campaigns: List<CampaignEntity>)

    /**
     * With IGNORE, a mapping whose key already exists is skipped silently instead of failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertLegalMappings(mappings: List<CampaignLegalsMappingEntity>)

    /**
     * An empty set expands to an empty list, which matches every row, so syncCampaigns with no
     * campaigns clears the table.
     */
    @Query("delete from campaigns where id not in (:ids)")
    abstract suspend fun deleteCampaignsNotIn(ids: Set<Long>)

    @Query("delete from campaign_legals_mappings where campaign_id in (:campaignIds)")
    abstract suspend fun deleteLegalMappingsByCampaignIds(campaignIds: Set<Long>)

    @Query("delete from campaign_legals_mappings where campaign_id = :campaignId")
    abstract suspend fun deleteLegalMappingsByCampaignId(campaignId: Long)

    /**
     * Gives an empty list when the campaign has no mappings or does not exist.
     */
    @Query("select legals_id from campaign_legals_mappings where campaign_id = :campaignId")
    abstract suspend fun getLegalsIdsByCampaignId(campaignId: Long): List<Long>

    @Query("select * from campaigns")
    abstract suspend fun getAllCampaigns(): List<CampaignEntity>

    /**
     * Gives null when no row has this id.
     */
    @Query("select * from campaigns where id = :id")
    abstract suspend fun getCampaignById(id: Long): CampaignEntity?

    @Query("select * from campaigns where id = :id")
    abstract fun observeCampaign(id: Long): Flow<CampaignEntity?>

    /**
     * Ids that have no row are simply missing from the result, and the order of rows is not tied
     * to the order of ids.
     */
    @Query("select * from campaigns where id in(:ids)")
    abstract suspend fun getCampaignsByIds(ids: Collection<Long>): List<CampaignEntity>

    @Query("delete from campaigns where id = :id")
    abstract suspend fun deleteCampaignById(id: Long)

    /**
     * Active, highlighted campaigns whose validity has not ended at now (an open end counts as
     * valid).
     */
    @Query("select * from campaigns where is_active = 1 and is_highlight = 1 and (valid_to is null or valid_to > :now)")
    abstract fun observeActiveHighlightedCampaigns(now: Long): Flow<List<CampaignEntity>>

    /**
     * Gives the number of rows changed: 0 when no campaign has this id.
     */
    @Query("update campaigns set is_subscribed = 1 where id = :campaignId")
    abstract suspend fun setSubscribed(campaignId: Long): Int

    /**
     * Unlike getActiveSubscribedCount, this query does not check is_active.
     */
    @Query("select * from campaigns where is_subscribed = 1 and (valid_to is null or valid_to > :now)")
    abstract suspend fun getSubscribedNotExpiredCampaigns(now: Long): List<CampaignEntity>

    /**
     * Counts only rows that are active, subscribed and not expired at now.
     */
    @Query("select count(*) from campaigns where is_active = 1 and is_subscribed = 1 and (valid_to is null or valid_to > :now)")
    abstract suspend fun getActiveSubscribedCount(now: Long): Long

    /**
     * Runs in one transaction so readers never see a half-synced table. Campaigns not in the list
     * go (their mappings with them, by the foreign key); the mappings of the campaigns named in
     * campaignLegals are replaced.
     */
    @Transaction
    open suspend fun syncCampaigns(
        campaigns: List<CampaignEntity>,
        campaignLegals: List<CampaignLegalsMappingEntity>
    ) {
        // Stale rows are removed before the upsert. For example, stored {1, 2, 3} and incoming {2,
        // 4} delete 1 and 3, update 2 and insert 4.
        val campaignIds = campaigns.map { it.campaignId }.toSet()
        deleteCampaignsNotIn(campaignIds)
        upsertCampaigns(campaigns)

        // Only campaigns named in campaignLegals lose their old mappings. A campaign in campaigns
        // with no entry here keeps whatever mappings it had.
        val legalsIds = campaignLegals.map { it.campaignId }.toSet()
        deleteLegalMappingsByCampaignIds(legalsIds)
        insertLegalMappings(campaignLegals)
    }
}
