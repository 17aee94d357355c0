/*
 * Describes a trackable banner by id, an optional campaign and an optional call-to-action link;
 * Indexed adds a position and a maxPosition.
 */
package de.ralmetra.app.android.models.content

import de.ralmetra.app.android.models.shared.IndexedTrackable

interface BannerTrackable {
    val bannerId: Long
    val campaignId: Long?
    val callToActionLink: String?

    data class Indexed(
        override val bannerId: Long,
        override val campaignId: Long?,
        override val callToActionLink: String?,
        override val position: Int,
        val maxPosition: Int
    ) : BannerTrackable, IndexedTrackable {
        // Derived, not stored: maxPosition 5 gives id 5 whatever the position.
        override val id: Int
            get() = maxPosition
    }
}
