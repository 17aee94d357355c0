/*
 * A builder callback that takes an indexed banner, writes it through logBanner with false, then
 * adds the landing page name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogLandingPageBannerSeen(
    private val bannerTrackable: BannerTrackable.Indexed,
    private val landingPageName: String,
) : (FirebaseTrackingParamBuilder) -> Unit {

    /**
     * Only BannerTrackable.Indexed is accepted, which the constructor enforces at compile time.
     */
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logBanner(bannerTrackable, false)
        builder.putString("landingpage_name", landingPageName)
    }
}
