package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.app.android.models.orderhistory.ProductInfo
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.util.rsmClickable

@Composable
fun CancelledProductCard(
    product: ProductInfo,
    isPartial: Boolean,
    onClick: (ProductInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    ProductCard(
        product = product,
        title =
            if (isPartial) {
                stringResource(R.string.ce_customer_order_positions_items_partly_cancelled)
            } else {
                stringResource(R.string.ce_customer_order_positions_items_cancelled)
            },
        testTag = "cancelled_product_${ProductEan.describe(product.ean)}",
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Shared by cancelled and returned cards, which differ only in title and tag prefix. Ordered cards
 * build their own card because their click passes an OrderPosition and adds a legal-note callback.
 */
@Composable
private fun ProductCard(
    product: ProductInfo,
    title: String,
    testTag: String,
    onClick: (ProductInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    val elevation = RsmCardDefaults.elevation(4)
    // The caller's modifier comes first, so its padding or size sits outside the click area;
    // fillMaxWidth then stretches the clickable card across the available width.
    RsmCard(
        modifier = modifier.rsmClickable(testTag = testTag, onClick = { onClick(product) }).fillMaxWidth(),
        elevation = elevation,
    ) {
        ProductCardContent(
            product = product,
            title = title,
            testTag = testTag,
        )
    }
}

@Composable
fun OrderedProductCard(
    position: OrderPosition,
    onClick: (OrderPosition) -> Unit,
    onLegalNoteClick: (OrderPosition, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The prefix keeps tags for the same EAN distinct across ordered, cancelled and returned
    // cards.
    val testTag = "ordered_product_${ProductEan.describe(position.ean)}"
    // Matches ProductCard's elevation so all three card kinds look alike.
    val elevation = RsmCardDefaults.elevation(4)
    RsmCard(
        modifier = modifier.rsmClickable(testTag = testTag, onClick = { onClick(position) }).fillMaxWidth(),
        elevation = elevation,
    ) {
        OrderedProductContent(
            position = position,
            testTag = testTag,
            onLegalNoteClick = onLegalNoteClick,
        )
    }
}

@Composable
fun ReturnedProductCard(
    product: ProductInfo,
    isPartial: Boolean,
    onClick: (ProductInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    ProductCard(
        product = product,
        title =
            if (isPartial) {
                stringResource(R.string.ce_customer_order_positions_returned_partly)
            } else {
                stringResource(R.string.ce_customer_order_positions_returned)
            },
        testTag = "returned_product_${ProductEan.describe(product.ean)}",
        onClick = onClick,
        modifier = modifier,
    )
}
