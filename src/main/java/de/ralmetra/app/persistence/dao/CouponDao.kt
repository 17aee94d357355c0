package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Room DAO for coupons. The abstract members are filled in by Room. The open and concrete members
 * build on them.
 */
@Dao
public abstract class CouponDao : CouponRelatedDao {
    public abstract suspend fun insertCoupons(coupons: List<CouponEntity>)

    public abstract suspend fun insertProductEanMappings(mappings: List<CouponProductEanMappingEntity>)

    public abstract suspend fun getMappings(couponId: String): CouponWithProductEanMappings?

    public abstract fun observeByIds(ids: List<String>): Flow<List<CouponEntity>>

    public abstract suspend fun getAllCoupons(): List<CouponEntity>

    public abstract suspend fun getWalletCoupons(): List<CouponEntity>

    public abstract suspend fun deleteOlderThan(loadedAfter: Long)

    public abstract suspend fun deleteByIds(ids: ArrayList<String>)

    public abstract suspend fun deleteAllCoupons()

    public abstract suspend fun getLoadedAfter(loadedAfter: Long): List<CouponEntity>

    public abstract fun observeLoadedAfter(loadedAfter: Long): Flow<List<CouponEntity>>

    public abstract suspend fun updateCoupon(coupon: CouponEntity)

    public open suspend fun syncProductEanMapping(couponWithEans: Map<String, out Set<String>>) {
        deleteAllCoupons()
        val mappings: ArrayList<CouponProductEanMappingEntity> = ArrayList()
        val entries: Set<kotlin.collections.Map.Entry<String, Set<String>>> = couponWithEans.entries
        for (element: kotlin.collections.Map.Entry<String, Set<String>> in entries) {
            val entry: kotlin.collections.Map.Entry<String, Set<String>> = element
            val couponId: String = entry.key
            val eans: Set<String> = entry.value
            // Coupon ids with no stored mappings result contribute nothing, even when they have
            // EANs.
            val mapping: CouponWithProductEanMappings? = getMappings(couponId)
            if (mapping != null) {
                for (ean: String in eans) {
                    val newMapping: CouponProductEanMappingEntity =
                        CouponProductEanMappingEntity(mapping.coupon.id, ean)
                    mappings.add(newMapping)
                }
            }
        }
        // All rows are inserted in one call after the loop. This call runs even when the list is
        // empty.
        insertProductEanMappings(mappings)
    }

    /**
     * Reads only the first emission of the observing query, so the result is a one-time snapshot.
     * A flow that ends without emitting yields an empty list.
     */
    public suspend fun findById(ids: List<String>): List<CouponEntity> {
        return observeByIds(ids).firstOrNull() ?: emptyList()
    }

    public abstract suspend fun setLoadedAt(ids: Set<String>, loadedAt: Long)

    public abstract suspend fun removeIds(removedIds: Set<String>)

    public abstract suspend fun deleteStaleCoupons(
        loadedAfter: Long,
        ids: Set<String>,
        minimumLoadedDate: Long,
    )

    public abstract suspend fun deleteCouponIds(ids: Set<String>)

    public abstract suspend fun deleteForList(listId: String, keepCouponIds: Set<String>)

    public abstract suspend fun findCouponsForList(listId: String): List<CouponEntity>

    public abstract fun observeWallet(minimumLoadedDate: Long): Flow<List<CouponEntity>>

    public abstract fun observeByIdsAndTimestamp(
        couponIds: Set<String>,
        minimumLoadedDate: Long,
    ): Flow<List<CouponEntity>>
}
