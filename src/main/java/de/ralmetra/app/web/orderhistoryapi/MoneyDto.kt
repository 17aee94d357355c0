/*
 * Holds a money value as a BigDecimal amount, converted by BigDecimalSerializer, plus a currency
 * string; neither field has a default, so both are required when decoding.
 */
package de.ralmetra.app.web.orderhistoryapi

import de.ralmetra.app.web.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MoneyDto(
    @Serializable(with = BigDecimalSerializer::class)
    @SerialName(value = "amount")
    val amount: BigDecimal,
    @SerialName(value = "currency")
    val currency: String,
)
