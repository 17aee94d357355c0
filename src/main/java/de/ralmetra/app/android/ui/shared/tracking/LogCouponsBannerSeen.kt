/*
 * A builder callback that accepts only an indexed banner trackable and passes it to logBanner with
 * false.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogCouponsBannerSeen(
    private val bannerTrackable: BannerTrackable.Indexed,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) =
        builder.logBanner(bannerTrackable, false)
}
