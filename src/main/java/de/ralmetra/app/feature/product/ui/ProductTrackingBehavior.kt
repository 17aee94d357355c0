package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * Tracking of the product components (cards and their actions). NoopProductTrackingBehavior
 * discards every event.
 */
interface ProductTrackingBehavior {
    fun onProductImpression(trackable: ProductTrackable?)
    fun onProductClicked(product: ProductTrackable)
    fun onProductDetailsOpened(product: ProductTrackable, context: TrackingContext)
    fun onCartModified(trackable: CartModificationTrackable?, context: TrackingContext)
    fun onProductAddedToCart(product: ProductTrackable, context: TrackingContext)
    fun onProductRemovedFromCart(product: ProductTrackable, context: TrackingContext)
    fun onProductWishlisted(product: ProductTrackable)
    fun onProductShared(product: ProductTrackable, context: TrackingContext)
}

/**
 * Tracking of product sliders: the product events plus a reset of the slider.
 */
interface ProductSliderTrackingBehavior : ProductTrackingBehavior {
    fun onSliderReset()
}
