/*
 * A builder callback that writes the banner parameters with the logBanner flag false, then adds
 * the landing page name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogLandingPageBannerClosed(
    private val bannerTrackable: BannerTrackable,
    private val landingPageName: String,
) : (FirebaseTrackingParamBuilder) -> Unit {

    /**
     * logBanner runs first, so the "landingpage_name" key is written last on every call.
     */
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logBanner(bannerTrackable, false)
        builder.putString("landingpage_name", landingPageName)
    }
}
