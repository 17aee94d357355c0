/*
 * Does nothing with the ProductEan it receives; its shared instance serves as ProductCard's
 * onVariantClick in ComposableSingletonsProductCard4.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductEan

internal class ComposableSingletonsProductCardLambda12Item1 : (ProductEan) -> Unit {
    override fun invoke(productEan: ProductEan) {}

    companion object {
        val instance = ComposableSingletonsProductCardLambda12Item1()
    }
}
