/*
 * Serializable payload pairing an optional account hash with an optional list of EAN strings.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.Serializable

@Serializable
data class ScannerCouponDto(
    val accountHash: String? = null,
    val eans: List<String>? = null
)
