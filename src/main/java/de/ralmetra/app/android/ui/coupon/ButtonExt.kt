/*
 * Binds a coupon display model to its action button: it either hides the button or picks label,
 * text style and gravity from the coupon's state, checked in a fixed priority order. It then
 * toggles an optional babyworld icon. Expiry is judged against the given time provider.
 */
package de.ralmetra.app.android.ui.coupon

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.Coupon
import androidx.core.content.withStyledAttributes
import de.ralmetra.app.android.ui.shared.setLoadingText
import de.ralmetra.app.android.ui.shared.setTextAppearanceStyle
import de.ralmetra.toolbox.datetime.TimeProvider

fun Button.bindCouponToButton(
    coupon: CouponDisplayModel,
    babyworldIconImageView: ImageView?,
    timeProvider: TimeProvider,
) = with(coupon) {
    // INVISIBLE keeps the button's space in the layout. The early return also skips the babyworld
    // icon update at the end.
    if (shouldHideButton) {
        visibility = View.INVISIBLE
        return@with
    }

    visibility = View.VISIBLE
    isEnabled = true

    // Order matters: an exclusive coupon shows the personalized hint even when it is also a
    // preview, redeemed or expired, and any of those beats the in-wallet label.
    when {
        showAsExclusive -> {
            setTextAppearanceStyle(null)
            setText(R.string.coupon_hint_personalized)
        }
        isPreview() || isRedeemed || isExpired(timeProvider) -> {
            // Preview wins over redeemed, which wins over expired. A NotPreview state yields an
            // empty label.
            val text = when {
                isPreview() -> when (val state = previewState) {
                    is Coupon.PreviewState.InXDays -> context.getString(R.string.coupons_validity_in_x_days, state.days)
                    is Coupon.PreviewState.Tomorrow -> context.getString(R.string.coupons_validity_tomorrow)
                    is Coupon.PreviewState.AvailableToday -> context.getString(R.string.coupons_validity_today)
                    is Coupon.PreviewState.NotPreview -> ""
                }
                isRedeemed -> context.getString(R.string.coupons_btn_redeemed)
                isExpired(timeProvider) -> context.getString(R.string.coupons_btn_expired)
                else -> ""
            }
            setLoadingText(text.toString())
            gravity = Gravity.CENTER_VERTICAL or Gravity.END
        }
        isInWallet -> {
            val textRes: Int? = R.string.coupon_button_in_wallet
            // Applies text appearance and background from the in-wallet style, then the button label
            context.withStyledAttributes(
                R.style.TextAppearance_RossCoupons_InWallet,
                intArrayOf(android.R.attr.textAppearance, android.R.attr.background)
            ) {
                // getResourceId(0, 0) and getDrawable(1) read the two requested attributes by
                // their position in the array: textAppearance first, then background.
                TextViewCompat.setTextAppearance(this@bindCouponToButton, getResourceId(0, 0))
                setBackgroundDrawable(getDrawable(1))
            }
            textRes?.let { setText(it) }
            gravity = Gravity.CENTER
        }
        else -> {
            setTextAppearanceStyle(null)
            setText(R.string.coupons_btn_redeem)
        }
    }
    // Preview coupons never show the icon, even when they are babyworld coupons.
    babyworldIconImageView?.isVisible = (isBabyworldCoupon && !isPreview())
}
