package de.ralmetra.app.android.ui.home

import de.ralmetra.app.feature.coupon.CouponId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import de.ralmetra.app.android.models.home.HomeContent
import java.util.concurrent.Callable

/**
 * The last-order row of the home list (written from HomeViewModel's Maybe.fromCallable): the
 * element as given, with whether scan & go has a store.
 */
class LastOrderCallable(
    private val viewModel: HomeViewModel,
    private val element: HomeContent.Element.LastOrder,
    private val sgEnabled: Boolean,
) : Callable<HomeItem> {
    override fun call(): HomeItem = HomeItem.LastOrder(element, sgEnabled)
}

/**
 * The coupon row of the home list (written from HomeViewModel's Maybe.fromCallable); the
 * repository already drops a coupon element without coupons.
 */
class CouponsCallable(
    private val element: HomeContent.Element.Coupons,
    private val viewModel: HomeViewModel,
) : Callable<HomeItem> {
    // The row shows coupon cards, so the element's coupon ids are resolved to the coupons
    // (CouponRepository.watchCoupons, its first value; the callable runs on the load's io thread).
    override fun call(): HomeItem = HomeItem.Coupons(
        element.title,
        runBlocking {
            // The element holds the models' CouponId, the repository takes the feature's (same value).
            viewModel.couponRepository.watchCoupons(element.coupons.map { CouponId(it.value) }).first()
        },
    )
}
