/*
 * Converts campaign content between shapes: the web DTO into a stored ContentEntity, and a stored
 * entity joined with its podcasts and categories into the Content model. Coded service values
 * (type id, image heights, frequency unit) are decoded through their fromValue lookups on the way
 * into storage. Reading back copies those stored values unchanged.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.content.Podcast
import de.ralmetra.app.persistence.model.ContentEntity
import de.ralmetra.app.persistence.model.ContentWithPodcastsAndCategories
import de.ralmetra.app.web.campaign.model.ContentDto

/**
 * Maps a database [ContentWithPodcastsAndCategories] object to a [Content] object.
 */
fun ContentWithPodcastsAndCategories.toContent(): Content {
    // Field names change between layers: the ctaImageUrl, ctaLink and ctaText columns become the
    // callToAction fields, and the stored image heights feed backgroundImageSize and
    // secondaryImageSize. Categories and podcasts are copied into new ArrayLists, so the Content
    // owns its own lists. Each podcast keeps only its icon URL, provider name and url.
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

/**
 * The stored row of a content from the campaign service: the content type comes from
 * campaignContentTypeId, the image heights and the frequency unit from their codes.
 */
fun ContentDto.toContentEntity(): ContentEntity = ContentEntity(
    id = id,
    title = title,
    description = description,
    body = body,
    type = Content.Type.fromValue(campaignContentTypeId),
    showFrom = showFrom,
    showTo = showTo,
    backgroundImageUrl = imageUrl1,
    secondaryImageUrl = imageUrl2,
    backgroundImageHeight = Content.Height.fromValue(image1Height),
    secondaryImageHeight = Content.Height.fromValue(image2Height),
    badgePosition = badgePosition,
    badgeUrl = badgeUrl,
    ctaImageUrl = callToActionImageUrl,
    ctaLink = callToActionLink,
    ctaText = callToActionText,
    frequency = frequency,
    frequencyUnit = Content.TimeUnit.fromValue(frequencyUnit),
    isActive = isActive,
    isClosable = isClosable,
    isDarkTextColor = isDarkTextColor,
    maxShowCount = maxShowCount,
    position = position,
    priority = priority,
    campaignId = campaignId,
)
