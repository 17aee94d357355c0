package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.content.Podcast
import de.ralmetra.app.persistence.model.ContentWithPodcastsAndCategories

/**
 * Maps a database [ContentWithPodcastsAndCategories] object to a [Content] object.
 */
fun ContentWithPodcastsAndCategories.toContent(): Content {
    // backgroundImageSize and secondaryImageSize are filled from the stored heights only.
    // Categories are unwrapped from their relation rows, and each podcast keeps only url, iconUrl
    // and providerName. Both lists keep the order of the loaded relation.
    return Content(
        isActive = content.isActive,
        backgroundImageUrl = content.backgroundImageUrl,
        badgePosition = content.badgePosition,
        badgeUrl = content.badgeUrl,
        body = content.body,
        callToActionImageUrl = content.ctaImageUrl,
        callToActionLink = content.ctaLink,
        callToActionText = content.ctaText,
        campaignId = content.campaignId,
        categories = ArrayList(categories.map { it.category }),
        isClosable = content.isClosable,
        isDarkTextColor = content.isDarkTextColor,
        description = content.description,
        frequency = content.frequency,
        frequencyUnit = content.frequencyUnit,
        id = content.id,
        maxShowCount = content.maxShowCount,
        podcasts = ArrayList(podcasts.map { Podcast(it.iconUrl, it.providerName, it.url) }),
        position = content.position,
        priority = content.priority,
        secondaryImageUrl = content.secondaryImageUrl,
        showFrom = content.showFrom,
        showTo = content.showTo,
        title = content.title,
        type = content.type,
        backgroundImageSize = content.backgroundImageHeight,
        secondaryImageSize = content.secondaryImageHeight
    )
}
