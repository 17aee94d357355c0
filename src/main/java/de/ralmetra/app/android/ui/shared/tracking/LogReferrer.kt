/*
 * Records the deeplink's full URI, converted to a string, under the referrer_url key of the
 * tracking parameter builder.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.ui.shared.deeplink.Deeplink

internal class LogReferrer(private val deeplink: Deeplink) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("referrer_url", deeplink.uri.toString())
    }
}
