package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * A no-op implementation of [ProductSliderTrackingBehavior].
 */
internal object NoopProductSliderTrackingBehavior : ProductSliderTrackingBehavior {
    /**
     * Every callback ignores its arguments, so the null trackable allowed in
     * onProductShown is accepted without any check or effect.
     */
    override fun onProductShown(trackable: ProductTrackable?) { /* no-op */ }
    override fun trackProductViewed(product: ProductTrackable) { /* no-op */ }
    override fun trackProductRemoved(product: ProductTrackable) { /* no-op */ }
    override fun trackProductListView(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackProductListClick(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackAddToCart(trackable: CartModificationTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackAddToWishlist(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun trackProductWithStore(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    /**
     * onTrackingReset exists only on the slider behavior and likewise does nothing.
     */
    override fun onTrackingReset() { /* no-op */ }
}
