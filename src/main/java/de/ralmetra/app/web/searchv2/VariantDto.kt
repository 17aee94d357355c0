/*
 * Serializable variant record whose Android Uri field is converted through AndroidUriSerializer,
 * because kotlinx.serialization provides no built-in serializer for android.net.Uri.
 */
package de.ralmetra.app.web.searchv2

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class VariantDto(
    val ean: String,
    val color: String,
    val text: String,
    @Serializable(with = AndroidUriSerializer::class)
    val url: Uri,
    val isCurrentProduct: Boolean,
)
