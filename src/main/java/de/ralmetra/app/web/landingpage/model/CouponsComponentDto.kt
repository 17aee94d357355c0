/*
 * Serializable coupons component holding the listed coupon ids, with an optional title that
 * defaults to null.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
public data class CouponsComponentDto(
    public val couponIds: List<String>,
    public val title: String? = null,
)
