/*
 * Shows the details of one order in a bordered card: a header, the customer id, a table of order
 * rows, the total and optional savings, and buttons to request an invoice and to view the order.
 * OrderDetailsCard holds the remembered helpers, a money formatter kept across recompositions and
 * two copy actions labelled for the customer id and for a product, and passes them with the
 * caller's callbacks into OrderDetailsContent, which only lays them out. Both button callbacks
 * receive the order id, and the copy actions are invoked with the text to copy.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmOutlinedButton
import de.ralmetra.android.ui.designsystem.icons.ShoppingBag
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.designsystem.core.molecule.TableView
import de.ralmetra.designsystem.util.rememberCopyAction
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.designsystem.util.testTag

@Composable
fun OrderDetailsCard(
    details: OrderDetails,
    onViewOrder: (String) -> Unit,
    onRequestInvoice: (String) -> Unit,
    isInvoiceEnabled: Boolean,
    modifier: Modifier = Modifier,
) {

    // remember keeps one formatter for the life of this composition instead of building a new one
    // on each recomposition.
    val monetaryAmountFormatter = remember { MonetaryAmountFormatter() }
    // A separate copy action is made for each kind of value so that each carries its own label
    // from resources.
    val onCustomerIdCopy = rememberCopyAction(label = stringResource(R.string.customer_id))
    val onProductClick =
        rememberCopyAction(label = stringResource(R.string.orders_history_order_product))

    RsmCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag("order_details"),
        border = RsmCardDefaults.cardBorder(),
    ) {
        // The copy actions are wrapped in lambdas that forward the received string to fit the
        // (String) -> Unit parameters; the invoice and view callbacks pass through unchanged.
        OrderDetailsContent(
            details = details,
            onCustomerIdCopy = { customerIdText ->
                onCustomerIdCopy(customerIdText)
            },
            onProductClick = { product ->  onProductClick(product)},
            onInvoiceRequest = onRequestInvoice,
            isInvoiceEnabled = isInvoiceEnabled,
            formatter = monetaryAmountFormatter,
            onViewOrder = onViewOrder,
        )
    }
}

/**
 * The card's content: a header row, then on the surface variant background the customer id (a
 * click copies it), the order table, the total, the savings when there are any and the invoice
 * (only when the order has one) and view-order buttons.
 */
@Composable
fun OrderDetailsContent(
    details: OrderDetails,
    onCustomerIdCopy: (String) -> Unit,
    onProductClick: (String) -> Unit,
    onInvoiceRequest: (String) -> Unit,
    isInvoiceEnabled: Boolean,
    formatter: MonetaryAmountFormatter,
    onViewOrder: (String) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = ShoppingBag, contentDescription = null, modifier = Modifier.size(24.dp))
            Text(text = stringResource(R.string.order_details_header), style = MaterialTheme.typography.headlineLarge)
        }
        // Text and icons below that set no color of their own take onSurfaceVariant, which matches
        // the surfaceVariant background of the column.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
            // The 44 dp start padding lines the body up with the header title: 12 dp row padding
            // plus the 24 dp icon plus 8 dp spacing.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
                    .fillMaxWidth()
                    .padding(start = 44.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            ) {
                // The whole row is the click target, so tapping either the id text or the copy
                // icon copies details.customerId.
                Row(
                    modifier = Modifier.rsmClickable(
                        testTag = "copy_customer_id",
                        onClick = { onCustomerIdCopy(details.customerId) },
                    ),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(R.string.order_details_customer_id, details.customerId),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = stringResource(R.string.order_details_copy_action_description),
                        modifier = Modifier.size(16.dp),
                    )
                }
                RsmDivider(modifier = Modifier.padding(vertical = 12.dp))
                // The product copy action goes into the table content, not into this column.
                TableView(rows = 3, tag = "order_details_table", content = OrderDetailsTableContent(onProductClick, details))
                RsmDivider(modifier = Modifier.padding(vertical = 12.dp))
                // weight(1f) gives the label all leftover width, which pushes the amount to the
                // end of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.order_details_total_label),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(text = formatter.formatWithSymbol(details.total), style = MaterialTheme.typography.headlineLarge)
                }
                // When totalSavings is null the whole savings row, including its top padding, is
                // left out.
                details.totalSavings?.let { totalSavings ->
                    Row(
                        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.order_details_total_savings_label),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(text = formatter.formatWithSymbol(totalSavings), style = MaterialTheme.typography.headlineSmall)
                    }
                }
                RsmDivider(modifier = Modifier.padding(vertical = 12.dp))
                // The invoice button is there only when the order has an invoice; isInvoiceEnabled
                // only enables it.
                if (details.hasInvoice) {
                    RsmOutlinedButton(
                        text = stringResource(R.string.order_details_request_invoice),
                        onClick = { onInvoiceRequest(details.orderId) },
                        modifier = Modifier.fillMaxWidth().testTag("request_invoice_button"),
                        enabled = isInvoiceEnabled,
                    )
                }
                // The view button is always shown; its 12 dp top padding separates it from the
                // invoice button, and without that button it adds to the divider's 12 dp for a 24
                // dp gap.
                RsmOutlinedButton(
                    text = stringResource(R.string.order_details_view_order),
                    onClick = { onViewOrder(details.orderId) },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("view_order_button"),
                )
            }
        }
    }
}
