/*
 * Deserializable coupon carousel listing coupon ids; only couponIds is required, and the other
 * fields default to null.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class CouponCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val title: String? = null,
    val couponIds: List<String>
)
