/*
 * Serializable sort option with a selection flag, whose url is read into a Uri through
 * AndroidUriSerializer.
 */
package de.ralmetra.app.web.searchv2

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SortDto(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    @Serializable(AndroidUriSerializer::class) val url: Uri,
)
