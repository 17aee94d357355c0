/*
 * Produces state transforms and an error handler keyed by type. Type 0 puts a biocide alert model
 * into CouponDetails as a triggered event. Type 1 maps a failed wallet toggle result to the view
 * model's failed-event enum. Any other type acts as the error callback of the coupon sync that
 * CouponsFragmentCallbacks starts on pull-to-refresh. The meaning of the target depends on the
 * type, so a mismatched target fails its cast.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.domain.coupons.ToggleCouponInWallet
import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import timber.log.Timber

class CouponDetailsStateUpdater(
    private val target: Any,
    private val type: Int
) : Function1<Any?, Any?> {

    @Override
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            val model = target as BiocideAlertForAddToCartResultModel
            val details = p1 as CouponDetailsViewModel.CouponDetails
            details.copy(biocideAlertEvent = StateEvent.DataEvent.Triggered(model))
        }
        1 -> {
            val result = target as ToggleCouponInWallet.Result
            val details = p1 as CouponDetailsViewModel.CouponDetails
            val failedResult = when (result) {
                // Only failure results are expected here, so both success results throw
                // IllegalStateException. Of the failures, EXCLUSIVE_COUPON and ONLY_ONE_PER_WALLET
                // keep their names, while INVALID is reported as the generic FAILURE.
                ToggleCouponInWallet.Result.ADDED_TO_WALLET,
                ToggleCouponInWallet.Result.REMOVED_FROM_WALLET -> throw IllegalStateException()
                ToggleCouponInWallet.Result.EXCLUSIVE_COUPON ->
                    CouponDetailsViewModel.ToggleInWalletEventFailedResult.EXCLUSIVE_COUPON
                ToggleCouponInWallet.Result.ONLY_ONE_PER_WALLET ->
                    CouponDetailsViewModel.ToggleInWalletEventFailedResult.ONLY_ONE_PER_WALLET
                ToggleCouponInWallet.Result.INVALID ->
                    CouponDetailsViewModel.ToggleInWalletEventFailedResult.FAILURE
            }
            details.copy(toggleInWalletFailedEvent = StateEvent.DataEvent.Triggered(failedResult))
        }
        else -> {
            val fragment = target as CouponsFragment
            val throwable = p1 as Throwable
            Timber.e(throwable, "sync failed: %s", throwable.message)
            // The refresh spinner is stopped before onRefreshFailed runs, in the same order as the
            // offline path in CouponsFragmentCallbacks.onRefresh.
            fragment.mBinding.swipeRefresh.isRefreshing = false
            fragment.onRefreshFailed()
            // The function type requires a return value, so Unit is returned; the sync error
            // consumer ignores it.
            Unit
        }
    }
}
