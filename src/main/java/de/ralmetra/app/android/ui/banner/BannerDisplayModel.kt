/*
 * Holds one banner's display data, ordered by priority, and serves as both a list item and a
 * trackable banner. fromContent copies each field of a Content one to one, renaming only a few
 * (isClosable to closable, isDarkTextColor to darkTextColor, backgroundImageSize to height).
 * fromContents runs a whole list through fromContent.
 */
package de.ralmetra.app.android.ui.banner

import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.tracking.models.BannerTrackable

@Deprecated(
    message = "Deprecated",
)
data class BannerDisplayModel(
    override val bannerId: Long,
    val backgroundImageUrl: String,
    val badgeUrl: String?,
    val body: String?,
    override val callToActionLink: String?,
    val callToActionText: String?,
    val closable: Boolean,
    val darkTextColor: Boolean,
    val frequency: Int,
    val frequencyUnit: Content.TimeUnit,
    val maxShowCount: Int,
    val title: String?,
    val priority: Int,
    override val campaignId: Long?,
    val type: Content.Type,
    val height: Content.Height,
) :
    Comparable<BannerDisplayModel>,
    ListItem,
    BannerTrackable {

    /**
     * Returns 42 for every instance, so all banner items share one view type.
     */
    override val viewType: Int
        get() = 42

    /**
     * Orders by priority alone, ascending: priority 1 sorts before priority 5. Two banners with
     * equal priority compare as 0 even when their other fields differ, although the data class
     * equals would still tell them apart.
     */
    override fun compareTo(other: BannerDisplayModel): Int =
        priority.compareTo(other.priority)

    companion object {
        fun fromContent(content: Content): BannerDisplayModel =
            BannerDisplayModel(
                bannerId = content.id,
                backgroundImageUrl = content.backgroundImageUrl,
                badgeUrl = content.badgeUrl,
                body = content.body,
                callToActionLink = content.callToActionLink,
                callToActionText = content.callToActionText,
                closable = content.isClosable,
                darkTextColor = content.isDarkTextColor,
                frequency = content.frequency,
                frequencyUnit = content.frequencyUnit,
                maxShowCount = content.maxShowCount,
                title = content.title,
                priority = content.priority,
                campaignId = content.campaignId,
                type = content.type,
                height = content.backgroundImageSize,
            )

        // Presizes the ArrayList to the input size and returns an ArrayList, which is the type
        // BannerSliderUiModel.banners needs. An empty input gives an empty ArrayList.
        fun fromContents(contents: List<Content>) =
            contents.mapTo(ArrayList(contents.size)) {
                fromContent(it)
            }
    }
}
