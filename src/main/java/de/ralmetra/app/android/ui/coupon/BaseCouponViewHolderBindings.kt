package de.ralmetra.app.android.ui.coupon

import android.view.View
import android.widget.Button
import android.widget.TextView
import de.ralmetra.app.android.ui.wallet.InvalidCouponListItemView
import me.grantland.widget.AutofitTextView

/**
 * Views shared by both coupon row kinds. indicatorIconView and badgeContainer are nullable because
 * valid coupon rows pass null for both.
 */
abstract class BaseCouponViewHolderBindings<out V : BaseCouponListItemView>(
    val itemView: CouponListItemView,
    val indicatorIconView: View?,
    val badgeContainer: View?,
    val button: Button
) {
    class CouponViewHolderBindings(
        view: CouponListItemView,
        button: Button,
        descriptionView: TextView,
        autofitTextView: AutofitTextView,
    ) : BaseCouponViewHolderBindings<CouponListItemView>(
        view,
        indicatorIconView = null,
        badgeContainer = null,
        button,
    )

    /**
     * Invalid coupon rows always supply both the indicator icon and the badge container.
     */
    class InvalidCouponViewHolderBindings(
        view: CouponListItemView,
        indicatorIconView: View,
        badgeContainer: View,
        button: Button,
    ) : BaseCouponViewHolderBindings<InvalidCouponListItemView>(
        view,
        indicatorIconView,
        badgeContainer,
        button,
    )
}
