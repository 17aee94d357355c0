/*
 * Extra cost parsed from JSON, with a name, quantity, price and value.
 */
package com.lorrilix.core.networking.cart

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.SupplementalCostType

/**
 * Gson sets an unmatched enum name to null, so type stays null when the value is absent or
 * unknown.
 */
data class SupplementalCost(
    @SerializedName("type") val type: SupplementalCostType?,
    @SerializedName("name") val name: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("value") val value: Double
)
