/*
 * Gson model of one variant's ean, color and text strings, each null when missing from the JSON.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class Variant(
    @SerializedName("ean") val ean: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("text") val text: String? = null
)
