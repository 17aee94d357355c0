/*
 * Serializable podcast entry: JSON keys podcastProviderName and podcastUrl map onto providerName
 * and url, and every field defaults to null.
 */
package de.ralmetra.app.web.content.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PodcastDto(
    @SerialName("podcastProviderName")
    val providerName: String? = null,
    @SerialName("podcastUrl")
    val url: String? = null,
    val iconUrl: String? = null,
)
