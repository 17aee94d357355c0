/*
 * Logs a start content banner as closed by passing its trackable to logBanner with isOpen set to
 * false.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogStartContentBannerClosed(private val trackable: BannerTrackable) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logBanner(trackable, isOpen = false)
    }
}
