package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.util.copyAction
import de.ralmetra.designsystem.util.testTag

@Composable
fun OrderDetailsCard(
    details: OrderDetails,
    onViewOrder: (String) -> Unit,
    onRequestInvoice: (String) -> Unit,
    isInvoiceEnabled: Boolean,
    modifier: Modifier = Modifier,
) {

    // remember keeps one formatter instance across recompositions instead of creating a new one on
    // each pass.
    val monetaryAmountFormatter = remember { MonetaryAmountFormatter() }
    // Each copy action gets a description naming the copied value, customer ID or product, so the
    // confirmation can say what was copied.
    val onCustomerIdCopy = copyAction(copiedValueDescription = stringResource(R.string.customer_id))
    val onProductClick =
        copyAction(copiedValueDescription = stringResource(R.string.orders_history_order_product))

    RsmCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag("order_details"),
        border = RsmCardDefaults.cardBorder(),
    ) {
        // The customer ID and product callbacks go to the copy actions. The invoice and view-order
        // callbacks pass straight through to the caller.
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
