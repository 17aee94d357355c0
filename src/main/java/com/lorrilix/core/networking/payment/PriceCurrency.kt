/*
 * Pairs a currency with its display symbol; Gson's built-in Currency adapter reads code from an
 * ISO 4217 code string.
 */
package com.lorrilix.core.networking.payment

import com.google.gson.annotations.SerializedName

import java.util.Currency

data class PriceCurrency(
    @SerializedName("code")
    val code: Currency,
    @SerializedName("symbol")
    val symbol: String
)
