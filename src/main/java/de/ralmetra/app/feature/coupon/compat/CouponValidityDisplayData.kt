package de.ralmetra.app.feature.coupon.compat

import android.text.Spanned
import androidx.compose.ui.graphics.Color

/**
 * Validity text and color for a coupons validity range.
 */
data class CouponValidityDisplayData(
    val color: Color,
    val spannedText: Spanned,
)
