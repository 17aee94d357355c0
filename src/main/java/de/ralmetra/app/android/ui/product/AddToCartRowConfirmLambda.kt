/*
 * Confirms an add-to-cart action by sending the product overview and the chosen amount to a
 * callback.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.MutableIntState
import de.ralmetra.app.android.models.product.ProductOverview

private class AddToCartRowConfirmLambda(
    private val onAddToCart: (ProductOverview, Int) -> Unit,
    private val overview: ProductOverview,
    private val amountState: MutableIntState,
) : () -> Unit {
    /**
     * The amount is read at click time, so it reflects the latest selection rather than the value
     * at construction.
     */
    override fun invoke() {
        onAddToCart.invoke(
            overview,
            amountState.value,
        )
    }
}
