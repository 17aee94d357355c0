/*
 * Serializable wallet coupon: an optional id plus an Int redeemed value, which is 0 when the key
 * is absent.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletCouponDto(
    val id: String? = null,
    @SerialName("redeemed") val isRedeemed: Int = 0
)
