/*
 * Shows a product as a returned-product card, whose refund display comes from the product's own
 * isRefunded flag. Also provides a centered text that carries a test tag, so UI tests can find it
 * by that tag.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.designsystem.orderhistory.returnedProductCard
import de.ralmetra.designsystem.util.testTag

@Composable
fun OrderHistoryTextSlot(
    product: OrderPosition,
    onProductClick: (OrderPosition) -> Unit,
) {
    returnedProductCard(product, product.isRefunded, onProductClick)
}

@Composable
fun CenteredTestTaggedText(
    tag: String,
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier.testTag(tag),
        textAlign = TextAlign.Center,
    )
}
