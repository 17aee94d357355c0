/*
 * Adapts the two-argument product navigation callback into a one-argument function over a
 * ProductEan, always passing null as the recommender reference.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.app.android.models.product.ProductEan

internal class ProductEanHandler(
    private val onGoToProduct: (ProductEan, String?) -> Unit,
) : (ProductEan) -> Unit {
    override fun invoke(ean: ProductEan) = onGoToProduct(ProductEan(ean.value), null)
}
