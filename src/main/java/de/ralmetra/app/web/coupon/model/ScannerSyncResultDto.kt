/*
 * Serializable sync result holding an optional EAN, coupon and message.
 */
package de.ralmetra.app.web.coupon.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing success key decodes as false.
 */
@Serializable
data class ScannerSyncResultDto(
    val data: CouponDto? = null,
    val ean: String? = null,
    val message: String? = null,
    @SerialName("success") val isSuccess: Boolean = false
)
