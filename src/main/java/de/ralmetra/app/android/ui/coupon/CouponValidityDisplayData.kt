/*
 * Pairs the accent color with the parsed validity text.
 */
package de.ralmetra.app.android.ui.coupon

import android.text.Spanned

import androidx.compose.ui.graphics.Color

data class CouponValidityDisplayData(val color: Color, val spannedText: Spanned)
