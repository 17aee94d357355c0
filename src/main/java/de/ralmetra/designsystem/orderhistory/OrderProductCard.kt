/*
 * Builds the product cards for the order history. The cancelled and returned cards pass a status
 * title and a test tag built from the product's EAN to the shared ProductCard, which wraps
 * ProductCardContent in a clickable, elevated RsmCard. OrderedProductCard builds the same card
 * shell itself around OrderedProductContent. Both content blocks draw the image, brand and name
 * through ProductRow; because an OrderPosition is handed to it, OrderPosition must be a subtype of
 * ProductInfo. The test tag goes on the card and, with "_content" appended, on the inner column,
 * so UI tests can find the two apart.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import de.ralmetra.designsystem.core.atom.PlaceholderImage
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.app.android.models.orderhistory.ProductInfo
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.util.rsmClickable

/**
 * Chooses the partly or fully cancelled title from isPartial; for EAN 123 the tag becomes
 * cancelled_product_123, and onClick receives the same product that was passed in.
 */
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
        testTag = "cancelled_product_${product.ean}",
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Shared shell for the cancelled and returned cards: the caller's modifier comes first in the
 * chain, so anything passed in is applied before rsmClickable and fillMaxWidth.
 */
@Composable
private fun ProductCard(
    product: ProductInfo,
    title: String,
    testTag: String,
    onClick: (ProductInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    val elevation = RsmCardDefaults.cardElevation(4.dp)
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

/**
 * Skips ProductCard because its content needs the whole OrderPosition and a legal-note callback
 * rather than a title; a tap on the card hands back the position.
 */
@Composable
fun OrderedProductCard(
    position: OrderPosition,
    onClick: (OrderPosition) -> Unit,
    onLegalNoteClick: (OrderPosition, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val testTag = "ordered_product_${position.ean}"
    val elevation = RsmCardDefaults.cardElevation(4.dp)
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

/**
 * Mirrors CancelledProductCard, with the returned strings and the returned_product_ tag prefix.
 */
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
        testTag = "returned_product_${product.ean}",
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * The title above the product's image, brand and name.
 */
@Composable
private fun ProductCardContent(
    product: ProductInfo,
    title: String,
    testTag: String,
) {
    Column(
        modifier = Modifier.padding(12.dp).testTag("${testTag}_content"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = title, style = MaterialTheme.typography.titleSmall)
        ProductRow(product)
    }
}

/**
 * The ordered product: image, brand, name, the extra text, the amount in this parcel when the
 * order was split, and its legal notes, each of which can be tapped.
 */
@Composable
private fun OrderedProductContent(
    position: OrderPosition,
    testTag: String,
    onLegalNoteClick: (OrderPosition, String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(12.dp).testTag("${testTag}_content"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ProductRow(position)
        // Each optional line is left out entirely when its value is null, so the 8 dp spacing only
        // appears between rows that are actually drawn.
        position.additionalText?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        // An amount of 2 is shown as "2 ×".
        position.amountInParcelIfSplit?.let { Text(text = "$it ×", style = MaterialTheme.typography.bodySmall) }
        // Each note is its own underlined, clickable text whose tap reports the position together
        // with that note's name; an empty list adds nothing.
        position.legalNotes.forEach { note ->
            Text(
                text = note.name,
                style = MaterialTheme.typography.bodySmall,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable { onLegalNoteClick(position, note.name) },
            )
        }
    }
}

@Composable
private fun ProductRow(product: ProductInfo) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // With no image the uri is null, and the description falls back to the product name when
        // either the image or its alt text is missing.
        PlaceholderImage(
            uri = product.image?.url,
            contentDescription = product.image?.altText ?: product.name,
            modifier = Modifier.size(64.dp),
        )
        Column {
            // A missing brand is skipped, while the name is always shown beneath it.
            product.brand?.let { Text(text = it, style = MaterialTheme.typography.labelMedium) }
            Text(text = product.name, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
