/*
 * Holds a voucher error body read with kotlinx.serialization; a missing key leaves its field null.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherErrorResponseDto(
    /**
     * Vouchers API Errors
     */
    @SerialName(value = "status") val status: VoucherErrorTypeDto? = null,
    @SerialName(value = "message") val message: String? = null
)
