/*
 * Builds an Indexed copy of a banner from where it sits in a list.
 */
@file:JvmName("BannerTrackableKt")

package de.ralmetra.tracking.models

fun BannerTrackable.toIndexed(
    items: List<BannerTrackable>,
): BannerTrackable.Indexed {
    // indexOf matches by equals and gives -1 if the banner is absent. maxPosition is the last
    // index, so three banners give 2 and an empty list gives -1.
    return BannerTrackable.Indexed(
        bannerId = bannerId,
        campaignId = campaignId,
        callToActionLink = callToActionLink,
        position = items.indexOf(this),
        maxPosition = items.lastIndex,
    )
}
