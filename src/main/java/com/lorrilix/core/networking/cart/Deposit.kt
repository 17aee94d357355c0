/*
 * Deposit line parsed from JSON, with a quantity, a unit price and a total.
 */
package com.lorrilix.core.networking.cart

import com.google.gson.annotations.SerializedName

data class Deposit(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("total") val total: Double
)
