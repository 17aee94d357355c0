/*
 * Serializable response that holds a list of redeemed coupons and two Double savings totals, while
 * each coupon carries a Float amount.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.Serializable

@Serializable
data class RedeemedCouponsResponseDto(
    val coupons: List<RedeemedCouponDto>,
    val totalAmountSaved: Double,
    val totalAmountSavedSinceSignup: Double
)
