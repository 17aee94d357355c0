/*
 * Binds one coupon filter row to its model and to the toggle on the fragment view model's mediator
 * that matches kind. The view model is read from the fragment on each bind. Kind 0 here means
 * redemption channel, which is the reverse of CouponFilterCheckedListener.
 */
package de.ralmetra.app.android.ui.search.filter

class CouponFilterItemBinder(
    private val fragment: CouponsFilterDialogFragment,
    private val kind: Int
) : (CouponFilterView, Any) -> Unit {
    override fun invoke(view: CouponFilterView, item: Any) {
        // The cast of item must match kind, or it throws ClassCastException. The method reference
        // is handed to the view, which calls it on toggles.
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                view.setModel(
                    item as CouponRedemptionChannelInFilterModel,
                    viewModel.mediator::toggleRedemptionChannel
                )
            }

            else -> {
                val viewModel = fragment.viewModel
                view.setModel(
                    item as CouponCategoryInFilterModel,
                    viewModel.mediator::toggleCategory
                )
            }
        }
    }
}
