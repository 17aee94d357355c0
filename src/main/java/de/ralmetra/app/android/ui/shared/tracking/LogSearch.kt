/*
 * Tags a search tracking event with the tracking name of its search context, stored under the
 * context key.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.TrackingSearchContext

internal class LogSearch(private val context: TrackingSearchContext) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("context", context.trackingName)
    }
}
