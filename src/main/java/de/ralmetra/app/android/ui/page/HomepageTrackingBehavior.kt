/*
 * Supplies homepage tracking by passing each page event on to a PageFragmentTrackingBehavior built
 * from the same tracking and user profile repository. Most overrides forward their arguments
 * unchanged. The exceptions are onProductShown, trackExpanded, trackCollapsed and trackPageVisit,
 * which return Unit and record nothing. The class keeps no state of its own, so the order and
 * effect of tracking calls depend on the delegate.
 */
package de.ralmetra.app.android.ui.page

import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * The tracking and userProfileRepository arguments are used only to build the delegate; neither is
 * kept as a field here.
 */
internal class HomepageTrackingBehavior(
    tracking: Tracking,
    userProfileRepository: UserProfileRepository,
) :
    PageTrackingBehavior {

    /**
     * The delegate is created once per instance, so every event from one homepage behavior reaches
     * the same delegate, along with any token or page state it holds.
     */
    private val pageFragmentBehavior =
        PageFragmentTrackingBehavior(tracking, userProfileRepository)

    /**
     * Reset and token set or cleared events are forwarded as well, so the delegate sees the same
     * token lifecycle as the page.
     */
    override fun onTrackingReset() {
        pageFragmentBehavior.onTrackingReset()
    }


    override fun onTrackingTokenSet(trackingToken: String) {
        pageFragmentBehavior.onTrackingTokenSet(trackingToken)
    }


    override fun onTrackingTokenCleared(trackingToken: String) {
        pageFragmentBehavior.onTrackingTokenCleared(trackingToken)
    }


    override fun onPageDisplayed(context: TrackingContext) {
        pageFragmentBehavior.onPageDisplayed(context)
    }


    override fun onPageRetried(context: TrackingContext) {
        pageFragmentBehavior.onPageRetried(context)
    }


    override fun onPageLoaded(context: TrackingContext) {
        pageFragmentBehavior.onPageLoaded(context)
    }


    override fun onPageBottomReached(context: TrackingContext) {
        pageFragmentBehavior.onPageBottomReached(context)
    }


    override fun onPageExited(context: TrackingContext) {
        pageFragmentBehavior.onPageExited(context)
    }

    override fun onSearchOpened(context: TrackingContext) {
        pageFragmentBehavior.onSearchOpened(context)
    }


    override fun onSearchClosed(context: TrackingContext) {
        pageFragmentBehavior.onSearchClosed(context)
    }

    override fun onSortChanged(context: TrackingContext) {
        pageFragmentBehavior.onSortChanged(context)
    }

    override fun onFilterToggled(enabled: Boolean, context: TrackingContext) {
        pageFragmentBehavior.onFilterToggled(enabled, context)
    }

    override fun onWishlistToggled(enabled: Boolean, context: TrackingContext) {
        pageFragmentBehavior.onWishlistToggled(enabled, context)
    }


    /**
     * Product visibility is not recorded on the homepage. Products still reach the delegate
     * through trackProductViewed and the product list calls.
     */
    override fun onProductShown(trackable: ProductTrackable?) = Unit


    /**
     * The click event is overloaded by id type: String ids here and Long promotion ids below each
     * go to the delegate's overload of the same type.
     */
    override fun trackClick(id: String, context: TrackingContext) {
        pageFragmentBehavior.trackClick(id, context)
    }

    override fun trackClick(promotionId: Long, context: TrackingContext) {
        pageFragmentBehavior.trackClick(promotionId, context)
    }

    override fun trackProductWithStore(product: ProductTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackProductWithStore(product, context)
    }

    override fun trackProductViewed(product: ProductTrackable) {
        pageFragmentBehavior.trackProductViewed(product)

    }

    override fun trackProductRemoved(product: ProductTrackable) {
        pageFragmentBehavior.trackProductRemoved(product)
    }

    override fun trackCouponActivated(coupon: CouponTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackCouponActivated(coupon, context)
    }

    override fun trackCouponRemoved(coupon: CouponTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackCouponRemoved(coupon, context)
    }

    override fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackCouponSeen(coupon, context)
    }

    override fun trackCouponRedeemed(coupon: CouponTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackCouponRedeemed(coupon, context)
    }

    /**
     * For cart additions, the whole modification trackable is passed to the delegate, not just a
     * product.
     */
    override fun trackAddToCart(
        trackable: CartModificationTrackable,
        context: TrackingContext
    ) {
        pageFragmentBehavior.trackAddToCart(trackable, context)
    }

    override fun trackAddToWishlist(product: ProductTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackAddToWishlist(product, context)
    }

    override fun trackProductListView(product: ProductTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackProductListView(product, context)
    }

    override fun trackProductListClick(product: ProductTrackable, context: TrackingContext) {
        pageFragmentBehavior.trackProductListClick(product, context)
    }

    /**
     * Expanding a section records nothing, whether or not an id is given, and collapsing below
     * behaves the same way.
     */
    override fun trackExpanded(id: String?) = Unit

    override fun trackCollapsed(id: String?) = Unit

    override fun trackParticipation(id: Long, context: TrackingContext) {
        pageFragmentBehavior.trackParticipation(id, context)
    }

    /**
     * Page visits given by title and url are dropped. Page lifecycle is still reported through
     * onPageDisplayed, onPageLoaded and onPageExited.
     */
    override fun trackPageVisit(title: String, url: String) = Unit

    /**
     * Like clicks, impressions come as String or Long ids, and each goes to the delegate's
     * overload of the same type.
     */
    override fun trackImpression(id: String, context: TrackingContext) {
        pageFragmentBehavior.trackImpression(id, context)
    }

    override fun trackImpression(id: Long, context: TrackingContext) {
        pageFragmentBehavior.trackImpression(id, context)
    }
}
