/*
 * Pairs an amount with a currency string for serialization, with the BigDecimal amount handled by
 * BigDecimalSerializer.
 */
package de.ralmetra.app.web.searchv2

import de.ralmetra.app.web.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class MoneyDto(
    @SerialName("amount")
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal,
    @SerialName("currency")
    val currency: String
)
