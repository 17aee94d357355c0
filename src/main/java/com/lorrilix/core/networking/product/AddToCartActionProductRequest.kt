/*
 * Request body pairing a product id with an action type, sent as addToCartAction, and an integer
 * value.
 */
package com.lorrilix.core.networking.product

import com.google.gson.annotations.SerializedName

class AddToCartActionProductRequest(
    @SerializedName("productId")
    private val productId: String,
    @SerializedName("addToCartAction")
    private val type: String,
    @SerializedName("value")
    private val value: Int
)
