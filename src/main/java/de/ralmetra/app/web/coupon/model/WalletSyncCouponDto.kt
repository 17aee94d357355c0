/*
 * Serializable coupon entry with an optional id and a timestamp that defaults to zero.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletSyncCouponDto(
    val id: String? = null,
    val timestamp: Long = 0,
)
