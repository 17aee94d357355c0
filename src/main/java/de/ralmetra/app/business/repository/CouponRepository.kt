package de.ralmetra.app.business.repository

import arrow.core.Either
import arrow.core.right
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.web.coupon.model.CouponDto
import java.util.Date
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CouponRepository(
    private val couponDao: CouponDao,
    private val appIconBadgeHandler: AppIconBadgeHandler,
    private val couponFactory: CouponFactory,
    private val couponEntityFactory: CouponEntityFactory,
    private val kvs: Kvs,
    activeCouponsInWalletFlow: Flow<List<CouponWithProductEanMappings>>
) {
    /**
     * Every emission is Right; a Left is never produced here.
     */
    val freeCouponsFlow: Flow<Either<Unit, List<CouponEan>>> = activeCouponsInWalletFlow.map { list ->
        list
            .map { mappings -> CouponEan(mappings.coupon.ean) }
            .let { it.right() }
    }

    suspend fun getCouponByEan(ean: String) = couponDao
        .getCouponWithProductEanMappingsByEan(ean)
        ?.let { couponFactory.toCouponFromEntity(it) }

    suspend fun getCouponById(couponId: String) = couponDao
        .getCouponWithProductEanMappingsById(couponId)
        ?.let { couponFactory.toCouponFromEntity(it) }

    @OptIn(ExperimentalTime::class)
    suspend fun syncCouponsWithDatabase(
        incomingCoupons: List<CouponDto>,
        deleteNotFoundCoupons: Boolean,
        updateWallet: Boolean,
        currentCoupons: ArrayList<Coupon>
    ) {
        // Taken before any insert, so the snapshot of earlier coupons cannot include rows written
        // by this sync.
        val now = System.currentTimeMillis()

        /*
         1. Get all coupons that have been loaded before now
         2. Iterate over all incoming
           a) do the insert or update
           b) do the ArrayList addition
         3. Delete all coupons that we got in step 1, if deleteNotFoundCoupons is true
       */

        val couponIdsLoadedBefore = couponDao.getCouponEntitiesLoadedBefore(now)
            .map { it.id }
            .toMutableSet()

        incomingCoupons.forEach { couponDto ->
            val existingCouponWithMappings =
                couponDao.getCouponWithProductEanMappingsById(couponDto.id)

            val couponToInsert = couponEntityFactory.create(
                couponDto = couponDto,
                existingCoupon = existingCouponWithMappings?.coupon
            )

            if (existingCouponWithMappings == null) {
                // Sets the badge only for a new coupon that is not going into the wallet and whose
                // showTo is still in the future.
                if (!updateWallet &&
                    Date(Clock.System.now().toEpochMilliseconds()).before(couponDto.showTo)
                ) {
                    // coupon type 12 is shown under the campaigns tab
                    val tabType =
                        if (couponDto.couponType == 12) "tab_badge_campaigns" else "tab_badge_coupons"
                    kvs.put(tabType, true)
                }
                couponDao.insert(
                    couponToInsert.copy(
                        isInWallet = updateWallet,
                        loadedAt = Date(Clock.System.now().toEpochMilliseconds())
                    )
                )
            } else {
                couponDao.update(couponToInsert)
            }

            val categories = (couponDto.category ?: emptyList()).toSet()
            // An empty or null category list leaves stored categories untouched rather than
            // clearing them.
            if (categories.isNotEmpty()) {
                couponDao.updateCategories(couponToInsert.id, categories)
            }

            // Re-read after the write so the result carries the categories just stored; the row
            // was written above, so it cannot be missing here.
            currentCoupons += couponFactory.toCouponFromEntity(
                couponDao.getCouponWithProductEanMappingsById(couponToInsert.id)!!
            )
            // Whatever is left in the set after the loop was stored before this sync but missing
            // from the incoming list, so it is what gets deleted below.
            couponIdsLoadedBefore -= couponToInsert.id
        }

        if (deleteNotFoundCoupons) {
            couponDao.deleteByIds(couponIdsLoadedBefore)
        }
    }
}
