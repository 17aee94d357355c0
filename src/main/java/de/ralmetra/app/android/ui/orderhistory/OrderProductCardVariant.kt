/*
 * Picks the card for one order position. When expanded it shows the ordered-product card with
 * add-to-cart; otherwise it shows a cancelled-product card driven by isRefunded.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.designsystem.orderhistory.cancelledProductCard
import de.ralmetra.designsystem.orderhistory.orderedProductCard

@Composable
fun OrderProductCardVariant(
    product: OrderPosition,
    isExpanded: Boolean,
    onProductClick: (OrderPosition) -> Unit,
    onAddToCartClick: (OrderPosition, Int) -> Unit,
) {
    if (isExpanded) {
        orderedProductCard(product, onProductClick, onAddToCartClick)
    } else {
        // onAddToCartClick is not passed on in this branch, so a collapsed card cannot trigger
        // add-to-cart.
        cancelledProductCard(product, product.isRefunded, onProductClick)
    }
}
