/*
 * Describes one facet entry as a serializable tree node with its name, count, selection flag,
 * search link and optional nested children.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FacetItemDto(
    val name: String,
    val count: Int,
    val selected: Boolean,
    @Serializable(AndroidUriSerializer::class)
    val searchUrl: Uri,
    val children: List<FacetItemDto>? = null,
)
