package de.ralmetra.designsystem.core.organsim

import androidx.compose.runtime.MutableState
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior
import de.ralmetra.tracking.models.BannerTrackable

// Reports the banner currently held in the state instead of the one passed in.
internal class BannerTrackingAdapter(
    private val trackingBehavior: BannerGalleryTrackingBehavior?,
    private val bannerState: MutableState<BannerTrackable.Indexed>,
) : BannerTrackingBehavior {
    /**
     * The state must hold the right banner before either call fires. With a null trackingBehavior,
     * both calls do nothing.
     */
    override fun trackBannerOpened(banner: BannerTrackable) {
        trackingBehavior?.trackBannerOpened(bannerState.value)
    }

    override fun trackBannerClosed(banner: BannerTrackable) {
        trackingBehavior?.trackBannerClosed(bannerState.value)
    }
}
