/*
 * Wraps a product, its tracking behavior and the caller's flag callback into one function object.
 * When the product carries a tracking token, it records a product view before forwarding the flag.
 */
package de.ralmetra.app.feature.product.ui

import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview

internal class ProductFlagSelectedHandler(
    private val product: ProductOverview,
    private val trackingBehavior: ProductTrackingBehavior,
    private val onFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) : (ProductEan, ProductFlag) -> Unit {
    override fun invoke(
        ean: ProductEan,
        flag: ProductFlag,
    ) {
        if (product.trackingToken != null) {
            trackingBehavior.trackProductViewed(product)
        }
        onFlagSelected.invoke(product, flag)
    }
}
