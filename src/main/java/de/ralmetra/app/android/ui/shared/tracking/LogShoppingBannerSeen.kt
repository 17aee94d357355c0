/*
 * Logs an indexed shopping banner as seen; logBanner gets isOpen false, the same flag the closed
 * event passes.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogShoppingBannerSeen(private val trackable: BannerTrackable.Indexed) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logBanner(trackable, isOpen = false)
    }
}
