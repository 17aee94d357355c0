/*
 * Callbacks that BannerCard invokes when a banner is opened or closed.
 */
package de.ralmetra.designsystem.core.molecule

import de.ralmetra.tracking.models.BannerTrackable

interface BannerTrackingBehavior {

    fun trackBannerOpened(trackable: BannerTrackable)

    fun trackBannerClosed(trackable: BannerTrackable)
}
