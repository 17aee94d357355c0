/*
 * JSON body for loadWeightProduct. The private fields are read only by Gson during serialization,
 * and the weight is in whole grams.
 */
package com.lorrilix.core.networking.product

import com.google.gson.annotations.SerializedName

class WeightProductRequest (
    @SerializedName("productId") private val productId: String,
    @SerializedName("weightInGrams") private val weightInGrams: Int,
    @SerializedName("siteId") private val siteId: String
)
