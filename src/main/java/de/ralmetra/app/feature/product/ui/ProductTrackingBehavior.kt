package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * Tracking of the product components (cards and their actions). NoopProductTrackingBehavior
 * discards every event.
 */
interface ProductTrackingBehavior {
    fun onProductShown(trackable: ProductTrackable?)
    fun trackProductViewed(product: ProductTrackable)
    fun trackProductRemoved(product: ProductTrackable)
    fun trackProductListView(product: ProductTrackable, context: TrackingContext)
    fun trackProductListClick(product: ProductTrackable, context: TrackingContext)
    fun trackAddToCart(trackable: CartModificationTrackable, context: TrackingContext)
    fun trackAddToWishlist(product: ProductTrackable, context: TrackingContext)
    fun trackProductWithStore(product: ProductTrackable, context: TrackingContext)
}

/**
 * Tracking of product sliders: the product events plus a reset of the slider.
 */
interface ProductSliderTrackingBehavior : ProductTrackingBehavior {
    fun onTrackingReset()
}
