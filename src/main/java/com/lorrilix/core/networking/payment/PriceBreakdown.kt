/*
 * Gson-mapped price totals in one currency, where the amounts are Double values and currency and
 * supplemental are nested objects.
 */
package com.lorrilix.core.networking.payment

import com.google.gson.annotations.SerializedName

data class PriceBreakdown(
    @SerializedName("currency")
    val currency: PriceCurrency,
    @SerializedName("total")
    val total: Double,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("subtotal")
    val subtotal: Double,
    @SerializedName("subtotalTax")
    val subtotalTax: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("supplemental")
    val supplemental: Supplemental
)
