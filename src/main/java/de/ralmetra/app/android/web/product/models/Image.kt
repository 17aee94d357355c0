/*
 * Gson-mapped image reference: Asset's fields plus an imageType role and a note.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("imageType")
    val imageType: ImageType? = null,
    @SerializedName("note")
    val note: String? = null
) {
    /**
     * Gson matches JSON strings through SerializedName, and value holds the same string for use as
     * text.
     */
    enum class ImageType(val value: kotlin.String) {
        @SerializedName("PRIMARY")
        PRIMARY("PRIMARY"),
        @SerializedName("GALLERY")
        GALLERY("GALLERY"),
        /**
         * Gson yields null for an unlisted string rather than picking this constant.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
