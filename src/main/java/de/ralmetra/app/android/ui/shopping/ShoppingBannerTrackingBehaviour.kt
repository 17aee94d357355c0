/*
 * Maps the banner gallery's three tracking callbacks onto Tracking. Each one builds a banner event
 * under its own fixed "shopping_" name and sends it right away.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildBannerEvent
import de.ralmetra.tracking.models.BannerTrackable

class ShoppingBannerTrackingBehaviour(
    private val tracking: Tracking
) : BannerGalleryTrackingBehavior {
    override fun trackBannerOpened(banner: BannerTrackable) {
        // Only the opened event passes a null initializer.
        buildBannerEvent("shopping_bannerOpened", banner, initializeBlock = null).also(tracking::track)
    }

    /**
     * Only indexed banners produce the seen event.
     */
    override fun trackIndexedBanner(banner: BannerTrackable.Indexed) {
        buildBannerEvent("shopping_bannerSeen", banner).also(tracking::track)
    }

    override fun trackBannerClosed(banner: BannerTrackable) {
        buildBannerEvent("shopping_bannerClosed", banner).also(tracking::track)
    }
}
