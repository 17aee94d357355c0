/*
 * Renders one order of an order history list as a clickable card with three stacked parts: the
 * order date and total, a summary of the order status or its parcels, and a row of product
 * thumbnails. OrderCard reads every field from one OrderListEntry and hands each part only the
 * values it needs, so the part composables hold no state and never see the entry. Both callbacks
 * receive the whole entry: a tap on the card goes to onCardClick, a tap on a thumbnail or on the
 * remaining-products tile goes to onProductPreviewClick.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.datetime.formatDate
import de.ralmetra.android.ui.designsystem.util.formatInteger
import de.ralmetra.app.android.models.orderhistory.OrderListEntry
import de.ralmetra.app.android.models.orderhistory.OrderStatus
import de.ralmetra.app.android.models.orderhistory.Parcel
import de.ralmetra.app.android.models.orderhistory.ProductPreview
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.PlaceholderImage
import de.ralmetra.designsystem.util.formatPriceOrFree
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.designsystem.util.testTag
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.toKotlinLocalDate

@Composable
fun OrderCard(
    order: OrderListEntry,
    modifier: Modifier,
    onCardClick: (OrderListEntry) -> Unit,
    onProductPreviewClick: (OrderListEntry) -> Unit,
) {

    // The test tag carries the order id, so each card in a list gets its own tag, e.g. an order
    // with id 42 gets "order_card_42".
    RsmCard(
        modifier = modifier.rsmClickable(
            testTag = "order_card_${order.id}",
            onClick = { onCardClick(order) }
        ),
        elevation = RsmCardDefaults.cardElevation(4.dp),
    ) {
        Column {
            OrderDateAndTotal(
                date = order.orderDate,
                amount = order.total,
            )
            ParcelsSummary(
                parcels = order.parcels,
                orderStatus = order.orderStatus,
            )
            // ProductPreviews takes a callback without arguments, so this lambda closes over the
            // order and the caller still receives the entry.
            ProductPreviews(
                productPreviews = order.productPreviews,
                productCount = order.productCount,
                onProductPreviewClick = { onProductPreviewClick(order) },
            )
        }
    }
}

@Composable
fun OrderDateAndTotal(
    date: LocalDate,
    amount: MonetaryAmount,
) {
    // SpaceBetween puts the date label at the start and the total with its caret at the end of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The java.time date is converted to a kotlinx LocalDate because formatDate takes that
        // type; the formatted date fills the placeholder of the label string.
        Text(
            text = stringResource(
                id = R.string.orders_history_order_date_label,
                formatDate(date.toKotlinLocalDate()),
            ),
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier.testTag("order_card_order_date"),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = formatPriceOrFree(amount, freeIfZero = true),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.testTag("order_card_total"),
            )
            Icon(
                painter = painterResource(R.drawable.caret_right_bold),
                contentDescription = null,
            )
        }
    }
}

/**
 * Shows either one status line for the whole order or one line per parcel status; an empty parcel
 * list with any status other than PROCESSING, CANCELLED or RETURNED renders an empty column.
 */
@Composable
fun ParcelsSummary(
    parcels: ImmutableList<Parcel>,
    orderStatus: OrderStatus,
) {
    // A cancelled or returned order shows its status even when it has parcels, while a processing
    // order shows its status only until it has a parcel; from then on the parcel rows are shown
    // instead.
    if (
        orderStatus == OrderStatus.CANCELLED
        || orderStatus == OrderStatus.RETURNED
        || (orderStatus == OrderStatus.PROCESSING && parcels.isEmpty())
    ) {
        val orderStatusText = when (orderStatus) {
            OrderStatus.CANCELLED -> stringResource(id = R.string.orders_history_order_cancelled)
            OrderStatus.RETURNED -> stringResource(id = R.string.orders_history_order_returned)
            OrderStatus.PROCESSING -> stringResource(id = R.string.orders_history_order_processing)
            else -> ""
        }

        // The tag uses the enum name, e.g. "order_card_parcels_row_CANCELLED".
        Text(
            text = orderStatusText,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier
                .padding(bottom = 4.dp)
                .testTag("order_card_parcels_row_${orderStatus.name}"),
        )
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // groupBy keeps keys in the order they first appear, so for parcels with statuses A,
            // B, A it yields A to 2 and B to 1, giving an A row and then a B row.
            parcels
                .groupBy { parcel -> parcel.status }
                .mapValues { parcel -> parcel.value.size }
                .filterValues { parcelCount -> parcelCount > 0 }
                .forEach { (parcelStatus, parcelCount) ->
                    val parcelText = getParcelStatusLabel(parcelStatus)
                    // Each row is one string with two spans: the status string holding the label
                    // is bold, and the parcel count text follows in regular weight.
                    val message = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            append(
                                stringResource(
                                    id = R.string.orders_history_order_parcels_status,
                                    parcelText
                                )
                            )
                        }
                        // count picks the plural form and parcelCount is also the format argument,
                        // so 1 and 3 can use different wordings and the number appears in the
                        // text.
                        append(
                            pluralStringResource(
                                id = R.plurals.orders_history_order_parcels_count,
                                count = parcelCount,
                                parcelCount,
                            )
                        )
                    }
                    // Unlike the single status line, this tag uses the string form of the parcel
                    // status.
                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .testTag("order_card_parcels_row_$parcelStatus"),
                    )
                }
        }
    }
}

@Composable
fun ProductPreviews(
    productPreviews: ImmutableList<ProductPreview>,
    productCount: Int,
    onProductPreviewClick: () -> Unit,
) {
    // The decision uses productCount, not productPreviews.size: with productCount 5 all five slots
    // hold images and no counter appears, with 6 four images are followed by the counter tile.
    val hasSpaceForAdditionalProductPreview = productCount > 5
    // With more than five products, the last slot shows the number of remaining products
    val productPreviewSlotsAvailable = if (hasSpaceForAdditionalProductPreview) 4 else 5
    // take returns the whole list when it is shorter, so fewer previews than slots just makes the
    // row shorter.
    val previews = productPreviews.take(productPreviewSlotsAvailable)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (preview in previews) {
            // The description falls back to the product name when there is no image or it has no
            // alt text. The border and click area span the full 48 dp while the trailing padding
            // insets only the image by 4 dp. Every tile shares one test tag and one callback, so
            // which thumbnail was tapped is not reported.
            PlaceholderImage(
                uri = preview.image?.url,
                contentDescription = preview.image?.altText
                    ?: preview.productName,
                modifier = Modifier
                    .size(48.dp)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .rsmClickable(
                        testTag = "order_card_product_preview",
                        onClick = onProductPreviewClick,
                    )
                    .padding(4.dp),
            )
        }

        if (hasSpaceForAdditionalProductPreview) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .rsmClickable(
                        testTag = "order_card_product_preview",
                        onClick = onProductPreviewClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The remainder is counted against the images actually shown: productCount 8 with
                // ten previews shows four images and 8 - 4 = 4; with only three previews it shows
                // three images and 8 - 3 = 5.
                Text(
                    text = stringResource(
                        id = R.string.orders_history_order_additional_products,
                        formatInteger(productCount - previews.size)
                    ),
                    fontWeight = FontWeight.Bold,
                    color = RsmColor.Graphite,
                )
            }
        }
    }
}
