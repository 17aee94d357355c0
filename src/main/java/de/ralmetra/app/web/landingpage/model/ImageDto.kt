/*
 * Serializable image metadata: alt text, address, pixel size and an optional blur hash.
 */
package de.ralmetra.app.web.landingpage.model

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val altText: String,
    @Contextual
    val imageUrl: Uri,
    val width: Int,
    val height: Int,
    val blurHash: String? = null,
)
