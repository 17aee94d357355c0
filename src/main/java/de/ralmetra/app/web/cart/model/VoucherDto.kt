/*
 * Serializable wrapper for a single optional voucher code, defaulting to null.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherDto (
  @SerialName(value = "voucherCode") val voucherCode: kotlin.String? = null
)
