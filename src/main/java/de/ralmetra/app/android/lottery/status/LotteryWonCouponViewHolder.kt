/*
 * Shows one won lottery coupon as a list row. The constructor flag picks the compact valid or the
 * compact invalid layout. onBind stores the display model, binds the coupon view, and for expired
 * or redeemed coupons switches the view into its invalid state. A tap only does something for
 * active coupons: it first notifies the optional listener, then opens the coupon detail screen.
 * onBind must run before any click, because onClick reads the lateinit display model.
 */
package de.ralmetra.app.android.lottery.status

import android.view.ViewGroup
import butterknife.BindView
import butterknife.OnClick
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.coupon.BadgeController
import de.ralmetra.app.android.coupon.CouponDetailActivity
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.coupon.CouponListItemView
import de.ralmetra.app.android.lottery.status.items.LotteryWonCouponDisplayModel
import de.ralmetra.app.android.wallet.InvalidCouponListItemView
import timber.log.Timber

/**
 * @param itemIsInvalid if `false` a {@link CouponListItemView} will
 * be used for the coupon behind this holder, if `true` an {@link InvalidCouponListItemView}
 */
internal class LotteryWonCouponViewHolder(
    parent: ViewGroup,
    itemIsInvalid: Boolean,
    private val clickListener: ((CouponDisplayModel, Int) -> Unit)?
): GenericViewHolder<LotteryWonCouponDisplayModel>(
    parent, if (itemIsInvalid) R.layout.coupon_list_view_item_compact_invalid else R.layout.coupon_list_view_item_compact
), BadgeController.WithBadge {

    /**
     * The view with id coupon_view in whichever layout was inflated; onBind casts it to
     * InvalidCouponListItemView for expired or redeemed coupons.
     */
    @BindView(R.id.coupon_view)
    lateinit var couponListItemView: CouponListItemView

    /**
     * Set only by onBind; reading it in onClick before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayModel: LotteryWonCouponDisplayModel

    override fun updateBadge() {
        // Uses the same fixed arguments whatever the bound coupon's status is.
        couponListItemView.setState(false, true)
    }

    override fun onBind(displayModel: LotteryWonCouponDisplayModel) {
        this.displayModel = displayModel
        couponListItemView.bind(displayModel.couponDisplayModel)

        try {
            // this throws a ClassCastException if the holder was created
            // with the layout for valid coupons
            if (displayModel.status == LotteryWonCouponDisplayModel.Status.EXPIRED) {
                (couponListItemView as InvalidCouponListItemView).setInvalidState(R.string.expired, R.color.font_dark)
            } else if (displayModel.status == LotteryWonCouponDisplayModel.Status.REDEEMED) {
                (couponListItemView as InvalidCouponListItemView).setInvalidState(R.string.redeemed, R.color.font_dark)
            }
        } catch (e: ClassCastException) {
            // Only a warning is logged, so the row keeps the coupon as bound above without the
            // invalid marking.
            Timber.w("Coupon is invalid, but the itemView is not an InvalidCouponListItemView")
        }
    }

    @OnClick
    fun onClick() {
        // Redeemed and expired coupons ignore taps: no listener call and no navigation.
        if (displayModel.status == LotteryWonCouponDisplayModel.Status.ACTIVE) {
            // Passes the adapter position as it is at click time; with a null listener this step
            // is skipped and navigation still happens.
            clickListener?.invoke(displayModel.couponDisplayModel, adapterPosition)
            couponListItemView.context.startActivity(
                CouponDetailActivity.createIntent(itemView.context,
                displayModel.couponDisplayModel.couponId))
        }
    }


}
