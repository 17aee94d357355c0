/*
 * Sets up a coupon gallery for the product details screen and reports coupon interactions to
 * tracking. The constructor builds a CouponsAdapter around a TrackingBehaviour. The init block
 * attaches that adapter to a single-column gallery with a title, so coupon actions in the adapter
 * reach Tracking under event names that start with pds_.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsCouponGalleryViewBinding
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponsAdapter
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildCouponEvent
import de.ralmetra.tracking.trackCouponActivated
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext

class ProductDetailsCouponsView(
    internal val binding: ProductDetailsCouponGalleryViewBinding,
    private val displayModelFactory: CouponDisplayModelFactory,
    tracking: Tracking,
    presenterFactory: CouponPresenterFactory,
) {

    /**
     * The cast gives the binding's gallery the coupon item type, so the adapter below can be
     * assigned to it.
     */
    @Suppress("UNCHECKED_CAST")
    internal val gallery = binding.gallery as Gallery<BaseCouponsAdapter.CouponListItem>
    internal val adapter: CouponsAdapter =
        CouponsAdapter(
            trackingBehavior = TrackingBehaviour(tracking),
            presenterFactory = presenterFactory,
        )

    /**
     * Runs after the property initializers above, so gallery and adapter already exist here.
     */
    init {
        gallery.adapter = adapter
        gallery.columnCount = 1
        gallery.setTitle(gallery.context.getString(R.string.ui_product_details_coupons_title))
        // A zero change duration makes updated coupon items redraw without a change animation;
        // when there is no item animator, this line does nothing.
        gallery.list.itemAnimator?.changeDuration = 0
    }

    /**
     * None of these methods reads the TrackingContext; each builds its event from the coupon
     * alone.
     */
    class TrackingBehaviour(private val tracking: Tracking) : CouponTrackingBehavior {
        override fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext) {
            val event = buildCouponEvent(
                "pds_couponDeactivated",
                coupon,
            )
            tracking.track(event)
        }

        /**
         * Activation is reported twice: once as a generic coupon event and once through the
         * dedicated trackCouponActivated call.
         */
        override fun trackCouponActivated(coupon: CouponTrackable, context: TrackingContext) {
            val event = buildCouponEvent("pds_couponActivated", coupon)
            tracking.track(event)
            tracking.trackCouponActivated(coupon)
        }

        override fun trackCouponRedeemed(coupon: CouponTrackable, context: TrackingContext) {
            tracking.track(buildCouponEvent("pds_couponOpened", coupon))
        }

        override fun trackCouponRemoved(coupon: CouponTrackable, context: TrackingContext) {
            // not used
        }
    }
}
