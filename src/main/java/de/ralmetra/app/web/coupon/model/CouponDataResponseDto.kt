/*
 * Response body for the coupondata endpoint; a missing couponData field decodes as null.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponDataResponseDto(
    val couponData: List<CouponDto>? = null,
)
