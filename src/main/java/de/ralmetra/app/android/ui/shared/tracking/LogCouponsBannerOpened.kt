/*
 * A builder callback that hands the banner trackable to logBanner with the flag true and adds
 * nothing else.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogCouponsBannerOpened(
    private val bannerTrackable: BannerTrackable,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) =
        builder.logBanner(bannerTrackable, true)
}
