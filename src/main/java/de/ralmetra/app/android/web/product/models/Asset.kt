/*
 * Gson-mapped media reference: URL, type, pixel size and alt text.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing JSON key leaves it unset.
 */
data class Asset(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("altText")
    val altText: String? = null
) {
}
