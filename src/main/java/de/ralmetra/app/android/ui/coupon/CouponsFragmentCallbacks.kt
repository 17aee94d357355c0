/*
 * Bundles three fragment callbacks in one object: coupon visibility tracking, pull-to-refresh and
 * toolbar menu clicks. The target is cast separately in each callback, to CouponsFragment for
 * tracking and refresh and to View for menu clicks. An instance therefore serves only the
 * callbacks that match its target. Refresh runs a coupon list sync, observes it on the main thread
 * and stores the subscription in the fragment, and failures are routed to
 * CouponDetailsStateUpdater type 2.
 */
package de.ralmetra.app.android.ui.coupon

import android.view.MenuItem
import android.view.View
import androidx.navigation.Navigation
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.event.buildCouponEvent
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.getComponents
import de.ralmetra.app.android.business.sync.syncList

class CouponsFragmentCallbacks(private val target: Any) :
    BadgeController.TrackingBehaviour, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    override fun trackCouponVisible(couponDisplayModel: CouponDisplayModel, position: Int) {
        val fragment = target as CouponsFragment
        val tracking = fragment.tracking
        // The position is passed as a lambda.
        tracking.track(buildCouponEvent("coupons_couponSeen", couponDisplayModel) { position })
    }

    override fun onRefresh() {
        val fragment = target as CouponsFragment
        // Without internet, the spinner is stopped and the failure is reported at once, and no
        // sync is started.
        if (!fragment.world.connection.isInternetAvailable) {
            fragment.mBinding.swipeRefresh.isRefreshing = false
            fragment.onRefreshFailed()
            return
        }
        // Results are observed on the main thread because both the success and error callbacks
        // touch views.
        val completable = getComponents().syncList(true, SyncSource.CouponsPullToRefresh)
            .observeOn(AndroidSchedulers.mainThread())
        val onError = CouponDetailsStateUpdater(fragment, 2)
        // The subscription is kept in fragment.syncDisposable. On success, the callback only stops
        // the refresh spinner.
        fragment.syncDisposable = completable.subscribe(
            { fragment.mBinding.swipeRefresh.isRefreshing = false },
            Consumer { onError.invoke(it) }
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val view = target as View
        // Only this item id is handled, and it opens the shopping list. Returning true marks the
        // click consumed, while any other item returns false.
        if (item.itemId == R.id.fragment_products_filter_sub_view_recycler_view) {
            Navigation.findNavController(view).navigateSafely(DefaultMenuConfigurator.Directions.toShoppingList())
            return true
        }
        return false
    }
}
