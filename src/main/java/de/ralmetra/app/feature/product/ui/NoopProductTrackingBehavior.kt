package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * A no-op implementation of [ProductTrackingBehavior].
 */
internal object NoopProductTrackingBehavior : ProductTrackingBehavior {
    /**
     * All events are discarded, and null trackables in the impression and cart callbacks need no
     * check. Unlike the slider variant, this one has no onSliderReset.
     */
    override fun onProductImpression(trackable: ProductTrackable?) { /* no-op */ }
    override fun onProductClicked(product: ProductTrackable) { /* no-op */ }
    override fun onProductDetailsOpened(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun onCartModified(trackable: CartModificationTrackable?, context: TrackingContext) { /* no-op */ }
    override fun onProductAddedToCart(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun onProductRemovedFromCart(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun onProductWishlisted(product: ProductTrackable) { /* no-op */ }
    override fun onProductShared(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
}
