/*
 * A composable function object that renders AddToCartRow with its captured overview, enabled flag
 * and add-to-cart callback.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.product.ProductOverview

private class AddToCartRowLambda5(
    private val overview: ProductOverview,
    private val enabled: Boolean,
    private val onAddToCart: (ProductOverview, Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The captured values are passed on unchanged at each composition.
        AddToCartRow(
            overview = overview,
            enabled = enabled,
            onAddToCart = onAddToCart,
        )
    }
}
