/*
 * Logs a start content banner as opened through logBanner with isOpen true, then adds its position
 * under crm_position.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable

internal class LogStartContentBannerOpened(
    private val trackable: BannerTrackable,
    private val position: Int
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logBanner(trackable, isOpen = true)
        builder.putInt("crm_position", position)
    }
}
