/*
 * Maps a domain Content to its display model, shifting names along the way. Content body becomes
 * title, content title becomes subText, and isDarkTextColor becomes isDarkBackgroundColor.
 * Podcasts are copied into an ArrayList.
 */
@file:JvmName("BabyweltContentDisplayModelKt")

package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.content.Podcast

fun Content.toDisplayModel() = BabyweltContentDisplayModel(
    image = backgroundImageUrl,
    imageDetails = secondaryImageUrl,
    title = body,
    subText = title,
    description = description,
    link = callToActionLink,
    linkText = callToActionText,
    isDarkBackgroundColor = isDarkTextColor,
    podcasts = podcasts.map { podcast: Podcast ->
        PodcastDisplayModel(
            providerName = podcast.providerName,
            url = podcast.url,
            iconUrl = podcast.iconUrl?.takeIf { it.isNotEmpty() }
        )
    }.let { ArrayList(it) }
)
