/*
 * Logs a product seen in a search: the trackable's product parameters go into the builder first,
 * then the search context's tracking name under "context".
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.app.android.models.tracking.TrackingSearchContext

internal class LogProductForSearch(
    private val trackable: ProductTrackable,
    private val context: TrackingSearchContext?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logProduct(trackable)
        // A missing context is not skipped; null is handed to putString as the value.
        builder.putString("context", context?.trackingName)
    }
}
