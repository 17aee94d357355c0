/*
 * Serializable image description whose fields all default to null, so keys missing from the input
 * decode as null.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val url: String? = null,
    val type: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val altText: String? = null,
    val imageType: ImageType? = null,
    val note: String? = null,
) {

    /**
     * Each constant's value repeats its serial name, so value gives the same string used when
     * serialized.
     */
    enum class ImageType(val value: String) {
        @SerialName(value = "PRIMARY")
        PRIMARY("PRIMARY"),
        @SerialName(value = "GALLERY")
        GALLERY("GALLERY"),
        @SerialName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API(value = "unknown_default_open_api"),
    }
}
