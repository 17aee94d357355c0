/*
 * Builds a persisted podcast entity from a web podcast DTO. It rejects DTOs that lack a provider
 * name or URL before it parses the URL.
 */
package de.ralmetra.app.business.factory

import android.net.Uri

import de.ralmetra.app.persistence.model.PodcastEntity
import de.ralmetra.app.web.content.model.PodcastDto

internal fun PodcastFactory.fromWeb(
    podcastWeb: PodcastDto,
    contentId: Long?
): PodcastEntity {
    val imageUrl = podcastWeb.iconUrl
    val providerName = podcastWeb.providerName
    val url = podcastWeb.url

    // Null and empty both throw, and the contract of isNullOrEmpty lets providerName be used as
    // non-null after this check.
    if (providerName.isNullOrEmpty()) {
        throw IllegalArgumentException("PodcastWeb is invalid, no providerName")
    }

    if (url.isNullOrEmpty()) {
        throw IllegalArgumentException("PodcastWeb is invalid, no url")
    }

    // Uri.parse does no validation, so any non-empty string is stored as the URI; the icon URL and
    // contentId may stay null.
    return PodcastEntity(
        url = Uri.parse(url),
        contentId = contentId,
        iconUrl = imageUrl,
        providerName = providerName
    )
}
