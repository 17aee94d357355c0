package de.ralmetra.app.android.business

import de.ralmetra.app.android.business.persistence.content.ContentCategory
import de.ralmetra.app.android.models.content.Podcast

/**
 * Maps persistence content to the UI model. Each enum is converted with an exhaustive when and no
 * else branch, so adding a constant on either side fails to compile until it is mapped here.
 */
internal object ContentFactory {

    /**
     * Builds a new model from the persistence object. The category and podcast lists keep their
     * order and any duplicates.
     */
    fun create(content: de.ralmetra.app.android.business.persistence.content.Content) =
        de.ralmetra.app.android.models.content.Content(
            isActive = content.isActive,
            backgroundImageUrl = content.backgroundImageUrl,
            position = content.position,
            url = content.url,
            imageUrl = content.imageUrl,
            imageUrlLarge = content.imageUrlLarge,
            imageUrlShoppingBackground = content.imageUrlShoppingBackground,
            imageUrlShopping = content.imageUrlShopping,
            trackingId = content.trackingId,
            categories = content.categories
                .map { mapping ->
                    when (mapping.getCategory()) {
                        // One category is produced for each stored mapping, so an entity with no
                        // mappings gives an empty list rather than UNKNOWN.
                        ContentCategory.UNKNOWN -> de.ralmetra.app.android.models.content.ContentCategory.UNKNOWN
                        ContentCategory.COUPONS -> de.ralmetra.app.android.models.content.ContentCategory.COUPONS
                        ContentCategory.PROMOTIONS -> de.ralmetra.app.android.models.content.ContentCategory.PROMOTIONS
                        ContentCategory.CAMPAIGNS -> de.ralmetra.app.android.models.content.ContentCategory.CAMPAIGNS
                        ContentCategory.BABYWORLD -> de.ralmetra.app.android.models.content.ContentCategory.BABYWORLD
                        ContentCategory.PROFILE -> de.ralmetra.app.android.models.content.ContentCategory.PROFILE
                        ContentCategory.HOME -> de.ralmetra.app.android.models.content.ContentCategory.HOME
                        ContentCategory.SHOPPING -> de.ralmetra.app.android.models.content.ContentCategory.SHOPPING
                    }
                },
            isHighlighted = content.isHighlighted,
            isSponsoredEnabled = content.isSponsoredEnabled(),
            buttonLabel = content.getButtonLabel(),
            displayDuration = content.getDisplayDuration(),
            frequencyUnit = TimeUnitFactory.toModelTimeUnit(content.frequencyUnit),
            id = content.id,
            priority = content.getPriority(),
            podcasts = content.podcasts.map { podcast ->
                Podcast(
                    title = podcast.title,
                    audioUrl = podcast.audioUrl,
                    imageUrl = podcast.imageUrl,
                )
            },
            slot = content.getSlot(),
            weight = content.getWeight(),
            subtitle = content.getSubtitle(),
            showFrom = content.showFrom,
            showTo = content.showTo,
            title = content.getTitle(),
            type = toModelType(content.type),
            backgroundImageHeight = content.backgroundImageHeight.heightToModel(),
            secondaryImageHeight = content.secondaryImageHeight.heightToModel()
        )

    /**
     * Public so callers outside the factory can convert a single type. It has no fallback: every
     * persistence type needs a matching model type.
     */
    fun toModelType(type: de.ralmetra.app.android.business.persistence.content.ContentType): de.ralmetra.app.android.models.content.ContentType {
        return when (type) {
            de.ralmetra.app.android.business.persistence.content.ContentType.UNKNOWN -> de.ralmetra.app.android.models.content.ContentType.UNKNOWN
            de.ralmetra.app.android.business.persistence.content.ContentType.GUIDE -> de.ralmetra.app.android.models.content.ContentType.GUIDE
            de.ralmetra.app.android.business.persistence.content.ContentType.PODCAST -> de.ralmetra.app.android.models.content.ContentType.PODCAST
            de.ralmetra.app.android.business.persistence.content.ContentType.SCAN_AND_GO -> de.ralmetra.app.android.models.content.ContentType.SCAN_AND_GO
        }
    }

    /**
     * Applied to both the background and secondary image heights, so both always use the same
     * mapping.
     */
    private fun de.ralmetra.app.android.business.persistence.content.ContentHeight.heightToModel() = when(this) {
        de.ralmetra.app.android.business.persistence.content.ContentHeight.NORMAL -> de.ralmetra.app.android.models.content.ContentHeight.NORMAL
        de.ralmetra.app.android.business.persistence.content.ContentHeight.SMALL -> de.ralmetra.app.android.models.content.ContentHeight.SMALL
    }
}
