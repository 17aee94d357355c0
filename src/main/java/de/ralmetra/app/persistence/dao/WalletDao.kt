package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
abstract class WalletDao {

    /**
     * The current time is taken once per call, and first() reads a single snapshot instead of
     * keeping the flow open.
     */
    suspend fun findActiveCoupons(couponTypes: Set<CouponType>): List<CouponWithProductEanMappings> =
        observeActiveCoupons(couponTypes, System.currentTimeMillis()).first()

    /**
     * A null id is never in the wallet and skips the query. Counts the other one-per-wallet coupons
     * that are active in the wallet, so true means a singleton coupon is already there.
     */
    suspend fun isSingletonCouponInWallet(couponId: String?): Boolean {
        if (couponId == null) {
            return false
        }
        // Any active match, counted as of now, means a singleton coupon is present.
        return countCouponsByCode(listOf(couponId), System.currentTimeMillis()) > 0L
    }

    suspend fun countCouponsInWallet(couponTypes: Set<CouponType>, now: Long): Long =
        countActiveCoupons(couponTypes, now)

    @Query(
        """
      select exists(
         select * from coupons
         where is_in_wallet=1 and is_in_wallet_local=0
            or is_in_wallet=0 and is_in_wallet_local=1
      )
    """
    )
    abstract suspend fun containsOutOfSyncCoupons(): Boolean

    @Query(
        """
      select count(*) from coupons
      where is_redeemed=0
         and show_to > :now
         and is_in_wallet_local=1
         and type in (:couponTypes)
    """
    )
    abstract suspend fun countActiveCoupons(couponTypes: Set<CouponType>, now: Long): Long

    @Query(
        """
      select count(*) from coupons
      where is_only_one_per_wallet=1
         and is_in_wallet_local=1
         and is_redeemed=0
         and show_to > :now
         and id not in (:couponIds)
    """
    )
    abstract suspend fun countCouponsByCode(couponIds: List<String>, now: Long): Long

    @Transaction
    @Query(
        """
      select * from coupons
      where show_to > :validUntil
         and is_redeemed=0
         and type in (:types)
         and is_in_wallet=1
    """
    )
    abstract suspend fun findExpiredCoupons(types: Set<CouponType>, validUntil: Long): List<CouponWithProductEanMappings>

    /**
     * The wallet coupons still showing, most recently changed on this device first.
     */
    @Transaction
    @Query("select * from coupons where is_in_wallet_local=1 and show_to > :now order by local_change_date desc")
    abstract suspend fun deleteExpiredBefore(now: Long): List<CouponWithProductEanMappings>

    @Transaction
    @Query(
        """
      select * from coupons
      where is_redeemed=0
         and show_to > :timestamp
         and is_in_wallet_local=1
         and type in (:couponTypes)
      order by priority desc
    """
    )
    abstract fun observeActiveCoupons(couponTypes: Set<CouponType>, timestamp: Long): Flow<List<CouponWithProductEanMappings>>
}
