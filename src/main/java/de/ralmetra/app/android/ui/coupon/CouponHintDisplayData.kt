/*
 * Pairs an icon resource with a Context-receiver lambda that produces the hint text.
 */
package de.ralmetra.app.android.ui.coupon

import android.content.Context

import androidx.annotation.DrawableRes

data class CouponHintDisplayData(
    @DrawableRes
    val iconRes: Int,
    val textProvider: Context.() -> String
)
