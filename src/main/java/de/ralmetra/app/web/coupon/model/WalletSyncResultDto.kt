/*
 * Models one wallet sync result per item, decoded from JSON.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take their defaults; the JSON key "success" fills isSuccess, which is false when
 * missing.
 */
@Serializable
data class WalletSyncResultDto(
    val ean: String? = null,
    val id: String? = null,
    val message: String? = null,
    @SerialName("success") val isSuccess: Boolean = false
)
