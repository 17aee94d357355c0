package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * A no-op implementation of [ProductSliderTrackingBehavior].
 */
internal object NoopProductSliderTrackingBehavior : ProductSliderTrackingBehavior {
    /**
     * Every callback ignores its arguments, so the null trackables allowed here and in
     * onCartModified are accepted without any check or effect.
     */
    override fun onProductImpression(trackable: ProductTrackable?) { /* no-op */ }
    override fun onProductClicked(product: ProductTrackable) { /* no-op */ }
    override fun onProductDetailsOpened(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    /**
     * onSliderReset exists only on the slider behavior and likewise does nothing.
     */
    override fun onSliderReset() { /* no-op */ }
    override fun onCartModified(trackable: CartModificationTrackable?, context: TrackingContext) { /* no-op */ }
    override fun onProductAddedToCart(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun onProductRemovedFromCart(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
    override fun onProductWishlisted(product: ProductTrackable) { /* no-op */ }
    override fun onProductShared(product: ProductTrackable, context: TrackingContext) { /* no-op */ }
}
