/*
 * Gson model of one variant: ean and color strings, plus text that may be null.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class Variant(
    @SerializedName("ean")
    val ean: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("text")
    val text: String?
)
