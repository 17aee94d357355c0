/*
 * Holds one image's url and alt text as two required strings.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val url: String,
    val altText: String,
)
