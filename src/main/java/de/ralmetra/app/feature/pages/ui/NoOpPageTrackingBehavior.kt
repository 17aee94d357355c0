/*
 * Implements every PageTrackingBehavior method with an empty body, including those inherited from
 * the component tracking interfaces, so each call records nothing and returns at once. It is the
 * default value of LocalPageTrackingBehavior, so composables outside a provider can call tracking
 * methods without checks. It holds no state, so any number of instances behave the same.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * Each override must match the interface signature exactly, so the overloads taking a String or a
 * Long id both need their own empty body.
 */
internal class NoOpPageTrackingBehavior : PageTrackingBehavior {
    /**
     * Accepts a null trackable like the interface, and ignores it like every other argument.
     */
    override fun onProductShown(trackable: ProductTrackable?) {}

    /**
     * The String-id click overload; the Long-id overload further down is a separate method and is
     * also empty.
     */
    override fun trackClick(
        id: String,
        context: TrackingContext,
    ) {
    }

    override fun onPageLoaded(context: TrackingContext) {}

    override fun onPageExited(context: TrackingContext) {}

    override fun trackProductViewed(product: ProductTrackable) {}

    override fun onPageDisplayed(context: TrackingContext) {}

    override fun onPageRetried(context: TrackingContext) {}

    override fun trackExpanded(id: String?) {}

    override fun trackCollapsed(id: String?) {}

    override fun trackProductListClick(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
    }

    override fun trackCouponSeen(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
    }

    /**
     * The Long-id impression overload, next to the String-id one further down; neither forwards
     * anything.
     */
    override fun trackImpression(
        id: Long,
        context: TrackingContext,
    ) {
    }

    override fun trackCouponActivated(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
    }

    /**
     * The reset and token callbacks keep no token, so nothing needs clearing between them.
     */
    override fun onTrackingReset() {}

    override fun onTrackingTokenSet(trackingToken: String) {}

    override fun trackAddToCart(
        trackable: CartModificationTrackable,
        context: TrackingContext,
    ) {
    }

    override fun onTrackingTokenCleared(trackingToken: String) {}

    override fun trackClick(
        id: Long,
        context: TrackingContext,
    ) {
    }

    override fun trackAddToWishlist(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
    }

    override fun trackProductWithStore(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
    }

    override fun trackParticipation(
        id: Long,
        context: TrackingContext,
    ) {
    }

    override fun trackCouponRedeemed(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
    }

    override fun onPageBottomReached(context: TrackingContext) {}

    /**
     * Takes a title and url instead of a TrackingContext, and ignores both.
     */
    override fun trackPageVisit(
        title: String,
        url: String,
    ) {
    }

    override fun trackImpression(
        id: String,
        context: TrackingContext,
    ) {
    }

    override fun trackCouponRemoved(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) {
    }

    override fun trackProductRemoved(product: ProductTrackable) {}

    /**
     * The enabled flags of filter and wishlist toggles are dropped, as are the search and sort
     * events around them.
     */
    override fun onFilterToggled(
        enabled: Boolean,
        context: TrackingContext,
    ) {
    }

    override fun onSearchOpened(context: TrackingContext) {}

    override fun onSearchClosed(context: TrackingContext) {}

    override fun onSortChanged(context: TrackingContext) {}

    override fun onWishlistToggled(
        enabled: Boolean,
        context: TrackingContext,
    ) {
    }

    override fun trackProductListView(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
    }
}
