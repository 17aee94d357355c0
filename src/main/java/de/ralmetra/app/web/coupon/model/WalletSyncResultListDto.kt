/*
 * Groups wallet sync results into separate add and remove lists.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.Serializable

/**
 * An absent list decodes as null, not as an empty list.
 */
@Serializable
data class WalletSyncResultListDto(
    val add: List<WalletSyncResultDto>? = null,
    val remove: List<WalletSyncResultDto>? = null
)
