package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * A no-op implementation of [ProductTrackingBehavior].
 */
internal object NoopProductTrackingBehavior : ProductTrackingBehavior {
    /**
     * All events are discarded, and a null trackable in onProductShown needs no check. Unlike the
     * slider variant, this one has no onTrackingReset.
     */
    override fun onProductShown(trackable: ProductTrackable?) { /* no-op */ }
    override fun trackProductViewed(product: ProductTrackable) { /* no-op */ }
    override fun trackProductRemoved(product: ProductTrackable) { /* no-op */ }
    override fun trackProductListView(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackProductListClick(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackAddToCart(trackable: CartModificationTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackAddToWishlist(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackProductWithStore(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
}
