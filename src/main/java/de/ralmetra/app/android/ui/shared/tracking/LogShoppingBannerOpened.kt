/*
 * Logs a shopping banner as opened by passing its trackable to logBanner with isOpen set to true.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogShoppingBannerOpened(private val trackable: BannerTrackable) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logBanner(trackable, isOpen = true)
    }
}
