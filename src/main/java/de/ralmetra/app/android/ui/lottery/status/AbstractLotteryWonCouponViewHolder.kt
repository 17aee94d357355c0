/*
 * Binds a won lottery coupon into a list row and handles taps on it. bind stores the display model
 * and fills the coupon view, and it marks expired or redeemed coupons through the invalid-coupon
 * view. onCouponClicked later reads that stored model, so bind must run first. The badge callback
 * hides the row's badge with an animation. The two nested holders add nothing to the base class
 * and differ only by type.
 */
package de.ralmetra.app.android.ui.lottery.status

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.coupon.BadgeController
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponListItemView
import de.ralmetra.app.android.ui.lottery.status.items.LotteryWonCouponDisplayModel
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.wallet.InvalidCouponListItemView
import timber.log.Timber

@StabilityInferred(parameters = 0)
abstract class AbstractLotteryWonCouponViewHolder(
    binding: ViewBinding,
    private val onCouponClick: ((CouponDisplayModel, Int) -> Unit)?
) : GenericViewHolder<LotteryWonCouponDisplayModel>(binding), BadgeController.WithBadge {

    /**
     * Must be assigned before bind or onBadgeShown runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var couponListItemView: CouponListItemView
    private lateinit var displayModel: LotteryWonCouponDisplayModel

    override fun onBadgeShown() {
        couponListItemView.setBadgeVisibility(
            visible = false,
            animate = true,
        )
    }

    override fun bind(item: ListItem) {
        displayModel = item as LotteryWonCouponDisplayModel
        couponListItemView.bindCoupon(displayModel.coupon)
        // Only expired and redeemed coupons need the cast. If the row's view is not an
        // InvalidCouponListItemView, the cast fails and is only logged, so the coupon stays shown
        // as bound. Active coupons fall through the when untouched.
        try {
            when {
                displayModel.status === LotteryWonCouponDisplayModel.Status.EXPIRED -> {
                    (couponListItemView as InvalidCouponListItemView)
                        .showInvalidState(R.string.coupon_state_expired)
                }
                displayModel.status === LotteryWonCouponDisplayModel.Status.REDEEMED -> {
                    (couponListItemView as InvalidCouponListItemView)
                        .showInvalidState(R.string.coupon_state_redeemed)
                }
            }
        } catch (e: ClassCastException) {
            Timber.w("Coupon is invalid, but the itemView is not an InvalidCouponListItemView")
        }
    }

    fun onCouponClicked() {
        // Taps on anything but an active coupon are ignored: there is no callback and no
        // navigation.
        if (displayModel.status !== LotteryWonCouponDisplayModel.Status.ACTIVE) {
            return
        }

        // The callback gets the coupon and the row's adapter position before the navigation to the
        // coupon details starts, and the details screen is opened with the coupon's id.
        onCouponClick?.invoke(displayModel.coupon, adapterPosition)
        val actionToCouponDetails = MainNavDirections.ToCouponDetails()
        actionToCouponDetails.setId(displayModel.coupon.couponId)
        couponListItemView.findNavController().navigateSafely(actionToCouponDetails)
    }

    @StabilityInferred(parameters = 0)
    class LotteryWonCouponViewHolder internal constructor(
        binding: ViewBinding,
        onCouponClick: ((CouponDisplayModel, Int) -> Unit)?
    ) : AbstractLotteryWonCouponViewHolder(binding, onCouponClick)

    @StabilityInferred(parameters = 0)
    class LotteryWonCouponInvalidViewHolder internal constructor(
        binding: ViewBinding,
        onCouponClick: ((CouponDisplayModel, Int) -> Unit)?
    ) : AbstractLotteryWonCouponViewHolder(binding, onCouponClick)
}
