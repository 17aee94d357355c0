/*
 * Serializable image data pairing an Android Uri, converted by AndroidUriSerializer, with
 * alternative text.
 */
package de.ralmetra.app.web.orderhistoryapi

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    @Serializable(with = AndroidUriSerializer::class)
    val url: Uri,
    val altText: String,
)
