/*
 * Serializable record of one page link: its number, its Uri via AndroidUriSerializer, and whether
 * it is the current page.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PageDto(
    val number: Int,
    @Serializable(with = AndroidUriSerializer::class) val url: Uri,
    val isCurrentPage: Boolean,
)
