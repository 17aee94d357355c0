/*
 * Carries the data needed to show one banner and exposes its id and campaign id to the two
 * tracking interfaces it implements. Banners are ordered by priority alone.
 */
package de.ralmetra.app.android.models.content

import de.ralmetra.tracking.models.BannerTrackable

data class Banner(
    val id: BannerId,
    val backgroundImageUrl: String,
    val backgroundImageContentDescription: String?,
    val badgeUrl: String?,
    val badgeContentDescription: String?,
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
    val height: Content.Height
) : BannerTrackable, de.ralmetra.app.android.models.content.BannerTrackable, Comparable<Banner> {

    override val bannerId: Long
        get() = id.value

    /**
     * Sorts by priority in ascending order, so a banner with priority 1 comes before one with 3.
     * Equal priorities compare as 0 even when other fields differ.
     */
    override fun compareTo(other: Banner): Int {
        return priority.compareTo(other.priority)
    }

    companion object
}
