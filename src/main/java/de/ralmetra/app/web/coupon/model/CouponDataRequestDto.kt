/*
 * Request body for the coupondata endpoint; couponIds defaults to null.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponDataRequestDto(
    val couponIds: List<String>? = null,
)
