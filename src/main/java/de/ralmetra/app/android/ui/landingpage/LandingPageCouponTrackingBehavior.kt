/*
 * Turns coupon gallery callbacks on a landing page into coupon events tagged with the page name.
 * Each callback sends one event built from the coupon, except activation, which also sends the
 * shared coupon activation event. Only the removal callback reads the tracking context.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.feature.coupon.ui.CouponGalleryTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.event.buildCouponEvent
import de.ralmetra.tracking.trackCouponActivated

internal class LandingPageCouponTrackingBehavior(
    private val page: String,
    private val tracking: Tracking,
) : CouponGalleryTrackingBehavior {
    override fun trackCouponSeen(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
        tracking.track(buildCouponEvent("lp_couponDeactivated", coupon) { putString("page", page) })
    }

    override fun trackCouponActivated(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
        tracking.track(buildCouponEvent("lp_couponActivated", coupon) { putString("page", page) })
        // Sent after the page event, so one activation produces both the landing page event and
        // the general activation tracking.
        tracking.trackCouponActivated(coupon)
    }

    override fun trackCouponRedeemed(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
        tracking.track(buildCouponEvent("lp_couponOpened", coupon) { putString("page", page) })
    }

    override fun trackCouponRemoved(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
        // Slider position of the coupon, -1 when it is not shown in a slider.
        val index = (context.sliderContext as? SliderTrackingContext.Position)?.value?.toInt() ?: -1
        // Example: a Position slider context with value 2 gives index 2, and any other slider
        // context gives -1.
        tracking.track(
            buildCouponEvent("lp_couponSeen", coupon) {
                putString("page", page)
                putInt("index", index)
            },
        )
    }
}
