/*
 * A builder callback that writes the coupon parameters through logCoupon and then adds the search
 * context's tracking name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.app.android.models.tracking.TrackingSearchContext

internal class LogCouponForSearch(
    private val couponTrackable: CouponTrackable,
    private val searchContext: TrackingSearchContext?,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logCoupon(couponTrackable)
        // A null search context passes null as the "context" value, and the call still runs.
        builder.putString("context", searchContext?.trackingName)
    }
}
