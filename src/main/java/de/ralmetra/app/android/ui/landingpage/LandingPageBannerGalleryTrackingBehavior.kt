/*
 * Sends landing page banner gallery events for opened, indexed-seen and closed banners, each built
 * from the banner with the page name added.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildBannerEvent
import de.ralmetra.tracking.models.BannerTrackable

internal class LandingPageBannerGalleryTrackingBehavior(
    private val page: String,
    private val tracking: Tracking,
) : BannerGalleryTrackingBehavior {
    override fun trackBannerOpened(banner: BannerTrackable) {
        tracking.track(buildBannerEvent("lp_bannerOpened", banner) { putString("page", page) })
    }

    /**
     * Only indexed banners report a seen event, because this override takes
     * BannerTrackable.Indexed rather than any BannerTrackable.
     */
    override fun trackIndexedBanner(banner: BannerTrackable.Indexed) {
        tracking.track(buildBannerEvent("lp_bannerSeen", banner) { putString("page", page) })
    }

    override fun trackBannerClosed(banner: BannerTrackable) {
        tracking.track(buildBannerEvent("lp_bannerClosed", banner) { putString("page", page) })
    }
}
