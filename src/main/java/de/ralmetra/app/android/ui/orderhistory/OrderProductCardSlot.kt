/*
 * Forwards a product to the design system's ordered-product card, passing the product click and
 * the add-to-cart callback, with its Int argument, through untouched. Also provides a button fixed
 * at the design system's standard button width and tagged for UI tests.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.designsystem.orderhistory.orderedProductCard
import de.ralmetra.designsystem.util.testTag

@Composable
fun OrderProductCardSlot(
    product: OrderPosition,
    onProductClick: (OrderPosition) -> Unit,
    onAddToCartClick: (OrderPosition, Int) -> Unit,
) {
    orderedProductCard(product, onProductClick, onAddToCartClick)
}

@Composable
fun TestTaggedButton(
    tag: String,
    text: String,
    onClick: () -> Unit,
) {
    RsmButton(
        text = text,
        onClick = onClick,
        modifier = Modifier
            .width(RsmButtonDefaults.Width)
            .testTag(tag),
    )
}
