package de.ralmetra.app.android.ui.home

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
    override fun call(): HomeItem = HomeItem.Coupons(element.title, element.coupons)
}
