/*
 * Describes one search facet, with its nested child facets, as kotlinx-serializable data.
 */
package de.ralmetra.app.web.searchv2

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

/**
 * Uri has no built-in kotlinx serializer, so searchUrl is handled by AndroidUriSerializer.
 */
@Serializable
data class FacetDto(
    val id: String,
    val name: String,
    val count: Int,
    val isSelected: Boolean,
    @Serializable(with = AndroidUriSerializer::class)
    val searchUrl: Uri,
    val children: List<FacetDto>,
)
