/*
 * Declares the Room queries over the coupons table and its product EAN mapping table; Room
 * implements the abstract members. Reads that return CouponWithProductEanMappings are marked
 * @Transaction, so each coupon and its mappings come from one consistent read. The Flow-returning
 * queries emit again when the tables they read change. The open helpers delegate to these queries.
 * syncProductEanMapping replaces the whole mapping table in one transaction: it deletes every
 * mapping, then inserts the new set for coupons that exist.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@Dao
public abstract class CouponDao : CouponRelatedDao {
    @Insert
    public abstract suspend fun insertCoupons(coupons: List<CouponEntity>)

    @Insert
    public abstract suspend fun insertProductEanMappings(mappings: List<CouponProductEanMappingEntity>)

    /**
     * Returns null when no coupon has this id. syncProductEanMapping uses that to skip unknown
     * coupon ids.
     */
    @Transaction
    @Query("select * from coupons where id = :couponId")
    public abstract suspend fun getMappings(couponId: String): CouponWithProductEanMappings?

    @Query("select * from coupons where id in (:ids)")
    public abstract fun observeByIds(ids: List<String>): Flow<List<CouponEntity>>

    @Query("select * from coupons")
    public abstract suspend fun getAllCoupons(): List<CouponEntity>

    @Query("select * from coupons where is_in_wallet = 1")
    public abstract suspend fun getWalletCoupons(): List<CouponEntity>

    /**
     * Room expands the collection into one bound parameter per id inside the `in` list.
     */
    @Query("delete from coupons where id in (:ids)")
    public abstract suspend fun deleteByIds(ids: Collection<String>)

    @Query("delete from coupons")
    public abstract suspend fun deleteAllCoupons()

    @Query("delete from coupon_product_ean_mappings")
    public abstract suspend fun deleteAllProductEanMappings()

    @Update
    public abstract suspend fun updateCoupon(coupon: CouponEntity)

    @Update
    public abstract suspend fun updateCoupons(coupons: List<CouponEntity>)

    @Update
    public abstract suspend fun update(coupon: CouponEntity)

    @Insert
    public abstract suspend fun insertCoupon(coupon: CouponEntity)

    @Insert
    public abstract suspend fun insertCouponAdapter(coupon: CouponEntity)

    /**
     * Inserts the coupon, or updates the stored row when one with the same primary key exists.
     */
    @Upsert
    public abstract suspend fun upsertCoupon(coupon: CouponEntity)

    @Delete
    public abstract suspend fun deleteCoupons(coupons: List<CouponEntity>)

    @Query("delete from coupons where id = :couponId")
    public abstract suspend fun deleteCouponById(couponId: String)

    /**
     * Returns the number of coupon rows deleted, which is 0 when none of the ids exist.
     */
    @Query("delete from coupons where id in (:couponIds)")
    public abstract suspend fun deleteCouponsByIds(couponIds: Set<String>): Int

    @Query("update coupons set categories = :categories where id = :couponId")
    public abstract suspend fun updateCategories(couponId: String, categories: Set<Int>)

    /**
     * The comparison is strict, so a coupon loaded exactly at loadedBefore is not returned.
     */
    @Query("select * from coupons where loaded_at < :loadedBefore")
    public abstract suspend fun getCouponEntitiesLoadedBefore(loadedBefore: Long): List<CouponEntity>

    @Query("select * from coupons where show_to < :now")
    public abstract suspend fun getExpiredBefore(now: Long): List<CouponEntity>

    /**
     * A coupon counts only if all hold: it is unseen, not redeemed, still shown after showAfter,
     * loaded after loadedAfter, and its type is in types.
     */
    @Query(
        """
      select count(*) from coupons
      where has_been_seen=0
         and is_redeemed=0
         and show_to > :showAfter
         and loaded_at > :loadedAfter
         and type in (:types)
    """
    )
    public abstract suspend fun countNewCoupons(loadedAfter: Long, types: Set<CouponType>, showAfter: Long): Int

    @Transaction
    @Query("select * from coupons where id = :couponId")
    public abstract suspend fun getCouponWithProductEanMappingsById(couponId: String): CouponWithProductEanMappings?

    @Transaction
    @Query("select * from coupons where ean = :ean")
    public abstract suspend fun getCouponByCode(ean: String): CouponWithProductEanMappings?

    @Transaction
    @Query("select * from coupons")
    public abstract suspend fun getAllWithMappings(): List<CouponWithProductEanMappings>

    @Transaction
    @Query("select * from coupons where id in (:couponIds)")
    public abstract suspend fun getCouponsByIds(couponIds: List<String>): List<CouponWithProductEanMappings>

    @Transaction
    @Query("select * from coupons where is_redeemed=1 and type in (:types)")
    public abstract suspend fun getRedeemedCoupons(types: Set<CouponType>): List<CouponWithProductEanMappings>

    /**
     * A coupon is active here if it is not redeemed and its show_to lies strictly after
     * validUntil.
     */
    @Transaction
    @Query("select * from coupons where is_redeemed=0 and show_to > :validUntil and type in (:types)")
    public abstract suspend fun findActiveCouponsByTypes(
        types: Set<CouponType>,
        validUntil: Long,
    ): List<CouponWithProductEanMappings>

    @Transaction
    @Query("select * from coupons where id in (:couponIds)")
    public abstract fun observeFilteredCoupons(couponIds: List<String>): Flow<List<CouponWithProductEanMappings>>

    @Transaction
    @Query("select * from coupons where show_to > :showAfter and is_redeemed=0")
    public abstract fun observeValidCoupons(showAfter: Long): Flow<List<CouponWithProductEanMappings>>

    /**
     * Callers that pass only showAfter get coupons of type Prize.
     */
    @Transaction
    @Query("select * from coupons where type = :type and show_to > :showAfter and is_redeemed=0")
    public abstract fun observeFreeCoupons(
        showAfter: Long,
        type: CouponType = CouponType.Prize,
    ): Flow<List<CouponWithProductEanMappings>>

    /**
     * A row is returned if it matches either branch. The second branch takes type 12 coupons shown
     * at showAfter, with tickets left and in the wallet, whatever their redeemed flag or the types
     * set.
     */
    @Transaction
    @Query(
        """
      select * from coupons
      where 
            -- "normal" coupons
            (is_redeemed=0 
            and show_to > :showAfter 
            and type in (:types))
            or
            -- active lottery coupons
            (show_from < :showAfter
               and show_to > :showAfter
               and type=12 
               and lottery_tickets > 0 and is_in_wallet=1)
    """
    )
    public abstract fun observeVisibleCoupons(
        types: Set<CouponType>,
        showAfter: Long,
    ): Flow<List<CouponWithProductEanMappings>>

    /**
     * The join keeps only coupons that have a mapping with this EAN. Only coupon columns are
     * selected, and they feed the mapping lookup that fills each result.
     */
    @Transaction
    @Query(
        """
      select coupons.* from coupons
      join coupon_product_ean_mappings on id=coupon_id
      where product_ean=:ean
         and show_to > :showAfter
         and is_redeemed=0
    """
    )
    public abstract fun observeCouponsByEan(showAfter: Long, ean: String): Flow<List<CouponWithProductEanMappings>>

    public open fun watchCouponsWithProductEanMappings(couponIds: List<String>): Flow<List<CouponWithProductEanMappings>> =
        observeFilteredCoupons(couponIds)

    public open suspend fun getCouponByIdSnapshot(couponId: String): CouponWithProductEanMappings? =
        getCouponWithProductEanMappingsById(couponId)

    /**
     * Only coupon rows are removed here; mapping rows are removed by deleteAllProductEanMappings.
     */
    public open suspend fun deleteAll() {
        deleteAllCoupons()
    }

    public open suspend fun updateProductMappings(couponWithEans: Map<String, List<String>>) {
        // Lists become sets, so repeated EANs collapse. For example, ["1", "1", "2"] becomes {"1",
        // "2"} before syncing.
        syncProductEanMapping(couponWithEans.mapValues { it.value.toSet() })
    }

    /**
     * The delete and the insert run in one transaction, so readers never see the mapping table
     * half rebuilt. With an empty map the table is left empty.
     */
    @Transaction
    public open suspend fun syncProductEanMapping(couponWithEans: Map<String, out Set<String>>) {
        deleteAllProductEanMappings()
        val mappings: ArrayList<CouponProductEanMappingEntity> = ArrayList()
        val entries: Set<kotlin.collections.Map.Entry<String, Set<String>>> = couponWithEans.entries
        for (element: kotlin.collections.Map.Entry<String, Set<String>> in entries) {
            val entry: kotlin.collections.Map.Entry<String, Set<String>> = element
            val couponId: String = entry.key
            val eans: Set<String> = entry.value
            // Coupon ids with no stored coupon are skipped. With {"A": {"1", "2"}, "B": {"3"}} and
            // only A stored, the rows (A, 1) and (A, 2) are inserted.
            val mapping: CouponWithProductEanMappings? = getMappings(couponId)
            if (mapping != null) {
                for (ean: String in eans) {
                    val newMapping: CouponProductEanMappingEntity =
                        CouponProductEanMappingEntity(mapping.coupon.id, ean)
                    mappings.add(newMapping)
                }
            }
        }
        // All new mappings go in one insert call after the loop; an empty list inserts nothing.
        insertProductEanMappings(mappings)
    }

    public suspend fun findById(ids: List<String>): List<CouponEntity> {
        // This takes the first list the query flow emits, which reflects the table at
        // subscription. It falls back to an empty list if the flow completes without emitting.
        return observeByIds(ids).firstOrNull() ?: emptyList()
    }
}
