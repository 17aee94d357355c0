/*
 * Gson model of a price and its per-unit base price. Every field defaults to null, so absent JSON
 * keys stay null. Amounts are kept as BigDecimal next to ready-made strings.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BasePrice(
    @SerializedName("currencyIso") val currencyIso: String? = null,
    @SerializedName("value") val value: BigDecimal? = null,
    @SerializedName("formattedValue") val formattedValue: String? = null,
    @SerializedName("basePriceSize") val basePriceSize: Int? = null,
    @SerializedName("basePriceUnit") val basePriceUnit: String? = null,
    @SerializedName("basePriceValue") val basePriceValue: BigDecimal? = null,
    @SerializedName("basePriceFormattedValue") val basePriceFormattedValue: String? = null,
)
