/*
 * Serializable wrapper that holds a single image for a page component.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageComponentDto(
    val image: ImageDto,
)
