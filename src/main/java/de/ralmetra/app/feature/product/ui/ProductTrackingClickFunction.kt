/*
 * Tracks a product tap, then passes the product on: a product with a tracking token is first
 * reported as viewed, then one of two tracking calls, chosen by type, receives it with a context
 * fetched from the provider on each tap, and onEvent runs last.
 */
package de.ralmetra.app.feature.product.ui

import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.tracking.models.TrackingContext

internal class ProductTrackingClickFunction(
    private val behavior: ProductTrackingBehavior,
    private val contextProvider: () -> TrackingContext,
    private val onEvent: (ProductOverview) -> Unit,
    private val type: Int,
) : (ProductOverview) -> Unit {
    override fun invoke(overview: ProductOverview) {
        if (overview.trackingToken != null) {
            behavior.trackProductViewed(overview)
        }

        // Type 0 records an add to the shopping list. Every other value, not just 1, records a removal.
        when (type) {
            0 -> behavior.trackAddToWishlist(overview, contextProvider())
            else -> behavior.trackProductWithStore(overview, contextProvider())
        }

        onEvent(overview)
    }
}
