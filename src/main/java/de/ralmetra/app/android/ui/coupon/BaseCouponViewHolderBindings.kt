package de.ralmetra.app.android.ui.coupon

import android.view.View
import android.widget.Button
import android.widget.TextView
import de.ralmetra.app.android.ui.wallet.InvalidCouponListItemView
import me.grantland.widget.AutofitTextView

/**
 * Views shared by both coupon row kinds. indicatorIconView and badgeContainer are nullable because
 * valid coupon rows pass null for both; the button too (rows without a toggle pass null, and the
 * adapter checks it). BaseCouponsAdapter shows indicatorIconView on the first unredeemed row and
 * badgeContainer on the redeemed row (its firstView / secondView).
 */
abstract class BaseCouponViewHolderBindings<out V : BaseCouponListItemView>(
    val itemView: CouponListItemView,
    val indicatorIconView: View?,
    val badgeContainer: View?,
    val button: Button?
) {
    class CouponViewHolderBindings(
        view: CouponListItemView,
        button: Button?,
        descriptionView: TextView,
        autofitTextView: AutofitTextView,
    ) : BaseCouponViewHolderBindings<CouponListItemView>(
        view,
        indicatorIconView = null,
        badgeContainer = null,
        button,
    )

    /**
     * Invalid coupon rows (the wallet's expired and redeemed rows) supply one of the two: the
     * expired row its text as indicatorIconView, the redeemed row its text as badgeContainer.
     */
    class InvalidCouponViewHolderBindings(
        view: CouponListItemView,
        indicatorIconView: View?,
        badgeContainer: View?,
        button: Button?,
    ) : BaseCouponViewHolderBindings<InvalidCouponListItemView>(
        view,
        indicatorIconView,
        badgeContainer,
        button,
    )
}
