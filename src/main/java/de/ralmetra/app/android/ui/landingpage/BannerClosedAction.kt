/*
 * Reports a closed banner from the screen to LandingPageViewModel.bannerClosed, unchanged.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.content.Banner

class BannerClosedAction(
    private val receiver: LandingPageViewModel
) : (Banner) -> Unit {

    override fun invoke(banner: Banner) {
        receiver.bannerClosed(banner)
    }
}
