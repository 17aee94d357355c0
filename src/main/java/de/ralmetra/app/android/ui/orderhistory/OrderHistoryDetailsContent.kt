/*
 * Renders the order detail screen from an OrderHistoryDetailsUiState as a loading indicator, a
 * retryable failure view or the full order details. The UI state supplies the order data. The
 * shopping-list EANs, the add-to-cart dialog, the button flags and every click callback come from
 * the caller and pass straight through to OrderHistoryDetails.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.molecule.Loading
import kotlinx.collections.immutable.ImmutableSet

/**
 * Apart from state and onRetry, no parameter is read unless the state is Success. onRetry is used
 * only by the Error branch, so retry clicks can only arrive while the failure view is shown.
 */
@Composable
fun OrderHistoryDetailsContent(
    state: OrderHistoryDetailsUiState,
    onRetry: () -> Unit,
    eansOnShoppingList: ImmutableSet<String>,
    addToCartDialog: AddToCartEvent.ShowDialog?,
    onDismissAddToCartDialog: () -> Unit,
    onProductClick: (OrderPosition) -> Unit,
    onAddToCartClick: (OrderPosition, Int) -> Unit,
    onShoppingListClick: (OrderPosition) -> Unit,
    onCouponClick: (OrderPosition) -> Unit,
    isAddAllToCartEnabled: Boolean,
    showScrollToPaymentButton: Boolean,
    onTrackingClick: (String) -> Unit,
    onInvoiceClick: (String) -> Unit,
    onReturnItemClick: (OrderPosition, Int) -> Unit,
    onCopyOrderNumber: (String) -> Unit,
    onShareClick: (String) -> Unit,
    onContactClick: (String) -> Unit,
    onPaymentClick: (String) -> Unit,
) {
    Surface {
        when (state) {
            OrderHistoryDetailsUiState.Loading -> {
                Loading()
            }

            // The fixed padding of 58 dp on the sides and 80 dp above and below insets the
            // fallback inside the Surface.
            OrderHistoryDetailsUiState.Error -> {
                FailureFallback(
                    modifier = Modifier.padding(PaddingValues(horizontal = 58.dp, vertical = 80.dp)),
                    onRetryClick = onRetry,
                )
            }

            is OrderHistoryDetailsUiState.Success -> {
                // Arguments are passed by position, so their order must match the parameter list
                // of OrderHistoryDetails exactly. Many share the type (String) -> Unit or
                // (OrderPosition) -> Unit, so a reordered parameter list would still compile but
                // would route clicks to the wrong handler.
                OrderHistoryDetails(
                    state.order,
                    state.scrollTo,
                    state.displayMode,
                    state.couponDisruptorStates,
                    state.items,
                    eansOnShoppingList,
                    state.uri,
                    addToCartDialog,
                    onDismissAddToCartDialog,
                    onProductClick,
                    onAddToCartClick,
                    onShoppingListClick,
                    onCouponClick,
                    isAddAllToCartEnabled,
                    showScrollToPaymentButton,
                    onTrackingClick,
                    onInvoiceClick,
                    onReturnItemClick,
                    onCopyOrderNumber,
                    onShareClick,
                    onContactClick,
                    onPaymentClick,
                )
            }
        }
    }
}
