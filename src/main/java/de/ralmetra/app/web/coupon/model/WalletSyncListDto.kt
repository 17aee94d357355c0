/*
 * Serializable sync batch of coupon entries to add and to remove; either list may be null.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletSyncListDto(
    val add: List<WalletSyncCouponDto>? = null,
    val remove: List<WalletSyncCouponDto>? = null,
)
