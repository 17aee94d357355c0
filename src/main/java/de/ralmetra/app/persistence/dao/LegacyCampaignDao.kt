package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow

/**
 * Legacy campaigns are the campaign coupons (type 12 with a campaign id) of the coupons table.
 */
@Dao
abstract class LegacyCampaignDao {
    @Query(
        """
      select * from coupons
      where 
            (type=12
               and campaign_id is not null 
               and show_from <= :contentDeterminationTimeTo 
               and show_to > :contentDeterminationTimeTo)
            or 
            (type=12
               and campaign_id is not null
               and show_from <= :contentDeterminationTimeTo
               and is_in_wallet=1)
      order by 
         loaded_at > :contentDeterminationTimeFrom desc,
         priority desc,
         show_to desc,
         id asc
    """
    )
    public abstract fun observeLegacyCampaigns(
        contentDeterminationTimeFrom: Long,
        contentDeterminationTimeTo: Long
    ): Flow<List<CouponWithProductEanMappings>>

    /**
     * The campaign coupons in the local wallet whose display window holds contentDeterminationTimeTo.
     */
    @Query(
        """
      select * from coupons
      where is_in_wallet_local=1
         and type=12
         and campaign_id is not null 
         and show_from <= :contentDeterminationTimeTo 
         and show_to > :contentDeterminationTimeTo 
      order by 
         loaded_at > :contentDeterminationTimeFrom desc,
         priority desc,
         show_to desc,
         id asc
    """
    )
    public abstract fun observeLegacyCampaignWindow(
        contentDeterminationTimeFrom: Long,
        contentDeterminationTimeTo: Long
    ): Flow<List<CouponWithProductEanMappings>>

    /**
     * Empty when no campaign coupon has the given campaign code.
     */
    @Query("select * from coupons where type=12 and campaign_id = :code")
    public abstract suspend fun getLegacyCampaignByCode(code: String): List<CouponWithProductEanMappings>

    @Query(
        """
      select count(*) from coupons
      where is_in_wallet_local=1
         and type=12
         and campaign_id is not null
         and show_from <= :validFrom
         and show_to > :validFrom
    """
    )
    public abstract suspend fun countLegacyCampaigns(validFrom: Long): Long

    /**
     * The campaign coupons activated in the local wallet that have not run out at validFrom
     * (CouponManagerCompat.getActivatedLotteries).
     */
    @Query(
        """
      select * from coupons
      where is_in_wallet_local=1
         and type=12
         and campaign_id is not null
         and show_to > :validFrom
      order by priority desc, show_to desc, id asc
    """
    )
    public abstract suspend fun deleteLegacyCampaigns(validFrom: Long): List<CouponWithProductEanMappings>
}
