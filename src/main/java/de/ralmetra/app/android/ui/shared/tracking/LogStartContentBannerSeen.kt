/*
 * Logs an indexed start content banner as seen; logBanner gets isOpen false, as in the closed
 * event.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogStartContentBannerSeen(private val trackable: BannerTrackable.Indexed) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logBanner(trackable, isOpen = false)
    }
}
