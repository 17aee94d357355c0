/*
 * Serializable list of page links plus an optional next-page Uri, which decodes as null when it is
 * absent from the input.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PaginationDto(
    val pages: List<PageDto>,
    @Serializable(with = AndroidUriSerializer::class) val nextpage: Uri? = null,
)
