/*
 * Holds four optional links to images and a data sheet, decoded with kotlinx.serialization;
 * @SerialName maps the JSON keys to the property names, and missing keys become null.
 */
package de.ralmetra.app.web.promotion.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EEGDetailsDto(
    @SerialName("urlLeft")
    val imageLeftUrl: String? = null,
    @SerialName("urlRight")
    val imageRightUrl: String? = null,
    @SerialName("urlDetails")
    val imageDetailsUrl: String? = null,
    @SerialName("urlDataSheet")
    val dataSheetUrl: String? = null
)
