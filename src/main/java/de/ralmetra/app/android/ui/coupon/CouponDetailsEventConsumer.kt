/*
 * Reacts to events from the coupon details view model, selected by the type passed in. Type 0
 * receives a pair of a toggle-in-wallet success result and a coupon, and records tracking for it.
 * Other types only cast the value to Snackbar. When a coupon is added, three tracking calls go out
 * first, and then the coupon container is animated towards the customer card button.
 */
package de.ralmetra.app.android.ui.coupon

import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.animateAsSnapshotTo
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildCouponEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.trackCouponActivated
import timber.log.Timber

class CouponDetailsEventConsumer(
    private val view: CouponDetailsView,
    private val type: Int
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val tracking = view.tracking
                // The cast only checks that the value is a Pair. The element types are checked
                // only when the parts are used.
                @Suppress("UNCHECKED_CAST")
                val pair = p1 as Pair<CouponDetailsViewModel.ToggleInWalletEventSucceededResult, CouponDisplayModel>
                val (result, coupon) = pair
                when (result) {
                    CouponDetailsViewModel.ToggleInWalletEventSucceededResult.ADDED -> {
                        tracking.track(buildCouponEvent("cds_couponActivated", coupon))
                        tracking.trackAdjustToken(AdjustToken.CdsCouponActivated)
                        tracking.trackCouponActivated(coupon)
                        // Animation errors are logged as warnings and swallowed, so a failing
                        // animation cannot crash the screen after the tracking calls have already
                        // been sent.
                        try {
                            view.binding.couponContainer.animateAsSnapshotTo(R.id.customer_card_fab, null)
                        } catch (e: Exception) {
                            Timber.w(e, "Failed to run coupon-wallet-animation after toggle-in-wallet event.")
                        }
                    }
                    // Removing a coupon sends only the deactivation event. No Adjust token or
                    // activation tracking is sent, and no animation runs.
                    CouponDetailsViewModel.ToggleInWalletEventSucceededResult.REMOVED ->
                        tracking.track(buildCouponEvent("cds_couponDeactivated", coupon))
                }
            }
            // Snackbar callbacks need no handling
            else -> p1 as Snackbar
        }
    }
}
