/*
 * Converts content records from the persistence package into the app's model Content, and maps
 * persistence content types onto model content types. Each enum is matched case by case with when
 * and no else branch. Adding a constant on the persistence side therefore stops these expressions
 * compiling until a branch is added. The only renamed constant is BABYWORLD, which becomes
 * BABYWELT. Most nullable fields pass through unchanged, and only a few are replaced with empty
 * strings.
 */
package de.ralmetra.app.android.business

import android.net.Uri
import de.ralmetra.app.android.business.persistence.content.ContentCategory
import de.ralmetra.app.android.models.content.Podcast

internal object ContentFactory {

    /**
     * Builds the model field by field. A null backgroundImageUrl becomes an empty string, while
     * badgeUrl and the other nullable texts keep their null. A null frequencyUnit becomes UNKNOWN,
     * and the unit is then looked up by name, so a persistence unit with no same-named model
     * constant makes Enum.valueOf throw IllegalArgumentException. A podcast with a null imageUrl
     * gets Uri.parse of an empty string, which is an empty Uri. The type and both heights pass
     * their raw value, or null when the field is null, to fromValue. Portrait height sets
     * backgroundImageSize and landscape height sets secondaryImageSize.
     */
    fun create(content: de.ralmetra.app.android.business.persistence.content.Content) =
        de.ralmetra.app.android.models.content.Content(
            isActive = content.isActive,
            backgroundImageUrl = content.backgroundImageUrl.orEmpty(),
            badgePosition = content.badgePosition,
            badgeUrl = content.badgeUrl,
            body = content.body,
            callToActionImageUrl = content.callToActionImageUrl,
            callToActionLink = content.callToActionLink,
            callToActionText = content.callToActionText,
            campaignId = content.campaignId,
            categories = content.categoryMappings
                .mapTo(ArrayList()) { mapping ->
                    when (mapping.getCategory()) {
                        // Each mapping becomes one model category in a new ArrayList, in the order
                        // of categoryMappings, so duplicate mappings stay duplicated.
                        ContentCategory.UNKNOWN -> de.ralmetra.app.android.models.content.Content.Category.UNKNOWN
                        ContentCategory.COUPONS -> de.ralmetra.app.android.models.content.Content.Category.COUPONS
                        ContentCategory.PROMOTIONS -> de.ralmetra.app.android.models.content.Content.Category.PROMOTIONS
                        ContentCategory.CAMPAIGNS -> de.ralmetra.app.android.models.content.Content.Category.CAMPAIGNS
                        // This is the only category whose model name differs from its persistence
                        // name.
                        ContentCategory.BABYWORLD -> de.ralmetra.app.android.models.content.Content.Category.BABYWELT
                        ContentCategory.PROFILE -> de.ralmetra.app.android.models.content.Content.Category.PROFILE
                        ContentCategory.HOME -> de.ralmetra.app.android.models.content.Content.Category.HOME
                        ContentCategory.SHOPPING -> de.ralmetra.app.android.models.content.Content.Category.SHOPPING
                    }
                },
            isClosable = content.closable,
            isDarkTextColor = content.darkTextColor,
            description = content.description,
            frequency = content.frequency,
            frequencyUnit = de.ralmetra.app.android.models.content.Content.TimeUnit.valueOf(
                (content.frequencyUnit ?: de.ralmetra.app.android.business.persistence.content.TimeUnit.UNKNOWN).name
            ),
            id = content.id,
            maxShowCount = content.maxShowCount,
            // ContentRepository stores a podcast's icon URL as its title, the provider name as its
            // audio URL and the link as its image URL; this reads them back in the same places.
            podcasts = content.podcasts.mapTo(ArrayList()) { podcast ->
                Podcast(
                    iconUrl = podcast.title,
                    providerName = podcast.audioUrl.orEmpty(),
                    url = Uri.parse(podcast.imageUrl.orEmpty()),
                )
            },
            position = content.position,
            priority = content.priority,
            secondaryImageUrl = content.secondaryImageUrl,
            showFrom = content.showFrom,
            showTo = content.showTo,
            title = content.title,
            type = de.ralmetra.app.android.models.content.Content.Type.fromValue(content.type?.value),
            backgroundImageSize = de.ralmetra.app.android.models.content.Content.Height.fromValue(content.heightPortrait?.value),
            secondaryImageSize = de.ralmetra.app.android.models.content.Content.Height.fromValue(content.heightLandscape?.value)
        )

    /**
     * Maps all four constants one-to-one by name, with no fallback branch.
     */
    fun toModelType(type: de.ralmetra.app.android.business.persistence.content.ContentType): de.ralmetra.app.android.models.content.ContentType {
        return when (type) {
            de.ralmetra.app.android.business.persistence.content.ContentType.UNKNOWN -> de.ralmetra.app.android.models.content.ContentType.UNKNOWN
            de.ralmetra.app.android.business.persistence.content.ContentType.GUIDE -> de.ralmetra.app.android.models.content.ContentType.GUIDE
            de.ralmetra.app.android.business.persistence.content.ContentType.PODCAST -> de.ralmetra.app.android.models.content.ContentType.PODCAST
            de.ralmetra.app.android.business.persistence.content.ContentType.SCAN_AND_GO -> de.ralmetra.app.android.models.content.ContentType.SCAN_AND_GO
        }
    }

    private fun de.ralmetra.app.android.business.persistence.content.ContentHeight.heightToModel() = when(this) {
        de.ralmetra.app.android.business.persistence.content.ContentHeight.NORMAL -> de.ralmetra.app.android.models.content.ContentHeight.NORMAL
        de.ralmetra.app.android.business.persistence.content.ContentHeight.SMALL -> de.ralmetra.app.android.models.content.ContentHeight.SMALL
    }
}
