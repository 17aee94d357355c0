/*
 * Holds one sort option: its code, display name, selection state and a URL converted by
 * AndroidUriSerializer.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SortDto(
    @SerialName("code")
    val code: SortCodeDto = SortCodeDto.default(),
    @SerialName("name")
    val name: String,
    @SerialName("selected")
    val selected: Boolean,
    @SerialName("url")
    @Serializable(with = AndroidUriSerializer::class)
    val url: Uri,
)
