package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
abstract class WalletDao {

    /**
     * The current time is taken once per call, and first() reads a single snapshot instead of
     * keeping the flow open.
     */
    suspend fun findActiveCoupons(couponIds: Set<String>): List<WalletCouponEntity> {
        val coupons = observeActiveCoupons(couponIds, System.currentTimeMillis()).first()
        // A missing result is treated as an empty wallet
        return coupons ?: emptyList()
    }

    /**
     * A null id is never in the wallet and skips the query.
     */
    suspend fun isSingletonCouponInWallet(couponId: String?): Boolean {
        if (couponId == null) {
            return false
        }
        // Any active match, counted as of now, means the coupon is present.
        return countActiveCoupons(listOf(couponId), System.currentTimeMillis()) > 0L
    }

    abstract suspend fun getAll(): List<WalletCouponEntity>

    abstract suspend fun addCoupons(couponIds: Set<String>, now: Long)

    abstract suspend fun countActiveCoupons(couponIds: List<String>, now: Long): Long

    abstract suspend fun removeCoupons(couponIds: Set<String>, now: Long)

    abstract suspend fun activateCoupons(couponIds: Set<String>, now: Long)

    abstract suspend fun deleteExpiredCoupons(now: Long)

    abstract fun observeActiveCoupons(couponIds: Set<String>, now: Long): Flow<List<WalletCouponEntity>?>
}
