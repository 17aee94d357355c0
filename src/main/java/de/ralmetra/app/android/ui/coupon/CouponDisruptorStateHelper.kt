/*
 * Works out a product's coupon disruptor state from the currently valid coupons. At construction
 * the helper subscribes eagerly, in the injected scope, to the DAO's valid-coupon stream. It maps
 * each new entity list to Coupon models and replays the latest list. determineStatus waits for
 * that cached list and keeps only the coupons whose EANs include the requested one.
 */
package de.ralmetra.app.android.ui.coupon

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.persistence.dao.CouponDao
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.CoroutineScope

class CouponDisruptorStateHelper @AssistedInject constructor(
    couponDao: CouponDao,
    couponFactory: CouponFactory,
    @Assisted scope: CoroutineScope,
) {

    /**
     * The timestamp is read once, when the helper is built, not on each emission.
     */
    private val statusFlow = couponDao.observeValidCoupons(
        System.currentTimeMillis(),
    ).distinctUntilChanged().map { couponEntities ->
        couponEntities.map { couponEntity -> couponFactory.toCouponFromEntity(couponEntity) }
    }.shareIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        replay = 1,
    )

    suspend fun determineStatus(
        productEan: String,
    ): CouponDisruptorState {
        // Returns the replayed list; it suspends only until the first emission exists.
        val couponsSet = statusFlow.first()
        val relevantCoupons = couponsSet.filter { coupon ->
            coupon.productEans.contains(productEan)
        }

        return CouponDisruptorState.create(
            productEan = ProductEan(productEan),
            coupons = relevantCoupons,
        )
    }
}
