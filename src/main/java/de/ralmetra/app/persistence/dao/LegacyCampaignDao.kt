package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LegacyCampaignDao {
    public abstract fun observeLegacyCampaigns(
        offerTimeStampFrom: Long,
        offerTimeStampTo: Long
    ): Flow<List<LegacyCampaignWithCoupon>>

    /**
     * Emits Long?, so collectors must handle a null value.
     */
    public abstract fun observeLegacyCampaignWindow(
        from: Long,
        until: Long
    ): Flow<Long?>

    /**
     * Returns null when no campaign has the given code.
     */
    public abstract suspend fun getLegacyCampaignByCode(code: String): LegacyCampaignWithCoupon?

    public abstract suspend fun countLegacyCampaigns(offerTimeStampFrom: Long): Int

    public abstract suspend fun deleteLegacyCampaigns(offerTimeStampFrom: Long): Int
}
