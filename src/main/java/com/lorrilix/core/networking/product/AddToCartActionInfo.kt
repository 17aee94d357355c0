/*
 * Holds the add-to-cart input settings Gson reads for a product, including digit limits, unit,
 * fallback title and image, and an optional range.
 */
package com.lorrilix.core.networking.product

import com.google.gson.annotations.SerializedName

data class AddToCartActionInfo(
    @SerializedName("type")
    val type: String,
    @SerializedName("fallbackTitle")
    val fallbackTitle: String,
    @SerializedName("digitsBeforeDecimalPoint")
    val digitsBeforeDecimalPoint: Int,
    @SerializedName("digitsAfterDecimalPoint")
    val digitsAfterDecimalPoint: Int,
    @SerializedName("minValue")
    private val _minValue: Int?,
    @SerializedName("maxValue")
    private val _maxValue: Int?,
    @SerializedName("base64EncodedFallbackImage")
    val base64EncodedFallbackImage: String,
    @SerializedName("humanReadableUnit")
    val humanReadableUnit: String
) {
    /**
     * A missing maxValue means no upper bound, so it becomes Int.MAX_VALUE.
     */
    val maxValue: Int
        get() = _maxValue ?: Int.MAX_VALUE

    /**
     * A missing minValue becomes 0, so with neither value set the range is 0 to Int.MAX_VALUE.
     */
    val minValue: Int
        get() = _minValue ?: 0
}
