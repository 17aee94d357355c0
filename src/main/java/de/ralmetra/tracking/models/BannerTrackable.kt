/*
 * A tracked banner with its id, optional campaign and link. Indexed adds the banner's position and
 * the last position in its list.
 */
package de.ralmetra.tracking.models

interface BannerTrackable {
    val bannerId: Long
    val campaignId: Long?
    val callToActionLink: String?

    data class Indexed(
        override val bannerId: Long,
        override val campaignId: Long?,
        override val callToActionLink: String?,
        override val position: Int,
        override val maxPosition: Int,
    ) : BannerTrackable, IndexedTrackable
}
