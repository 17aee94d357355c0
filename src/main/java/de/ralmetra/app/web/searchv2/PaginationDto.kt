/*
 * Describes one page of paged results and optional Uri links to adjacent pages.
 */
package de.ralmetra.app.web.searchv2

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

/**
 * Both page links default to null, so input without them still decodes.
 */
@Serializable
data class PaginationDto(
    val pageIndex: Int,
    val pageSize: Int,
    val totalItems: Int,
    @Serializable(with = AndroidUriSerializer::class)
    val previousPage: Uri? = null,
    @Serializable(with = AndroidUriSerializer::class)
    val nextPage: Uri? = null,
)
