package de.ralmetra.app.feature.coupon.compat

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Info text and icon that can be shown for coupons if available.
 */
data class CouponHintDisplayData(
    @DrawableRes val iconRes: Int,
    val textProvider: (context: Context) -> String,
)
