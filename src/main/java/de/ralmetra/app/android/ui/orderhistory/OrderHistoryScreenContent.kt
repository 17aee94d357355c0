/*
 * Composes the order history details screen for the fragment by reading its view model on each
 * recomposition. Three state flows are collected with lifecycle awareness and passed straight to
 * OrderHistoryDetailsScreen. The invoice, shopping list and add-to-cart event streams each go to
 * their own handler function. Two remembered flags and a remembered dialog slot outlive
 * recompositions and are shared between those handlers and the screen callbacks, while the
 * navigation callbacks are small function objects rebuilt on every recomposition.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.app.android.ui.compose.collectAsEvents
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult

internal class OrderHistoryScreenContent(
    private val fragment: OrderHistoryDetailsFragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        val viewModel: OrderHistoryDetailsViewModel = fragment.viewModel
        val uiState = viewModel.state.collectAsStateWithLifecycle().value
        val eansInCart = viewModel.eansInCart.collectAsStateWithLifecycle().value
        val addAllInProgress = viewModel.isAddingAllToCart.collectAsStateWithLifecycle().value
        // The invoice-request handler sets this to true before it calls the view model, and the
        // invoice result handler also gets it, so both read and write the same state.
        val alertHandled = remember { mutableStateOf(false) }
        val alertPending = remember { mutableStateOf(true) }
        // Holds the add-to-cart dialog to show. Null means no dialog, and the screen's dismiss
        // callback puts it back to null.
        val dialogState = remember { mutableStateOf<AddToCartEvent.ShowDialog?>(null) }

        viewModel.requestInvoiceResults.collectAsEvents { result: RequestInvoiceResult ->
            handleRequestInvoiceResult(
                result,
                alertHandled,
                alertPending,
                composeView
            )
        }

        viewModel.shoppingListEvents.collectAsEvents { result: ToggleOnShoppingListResult ->
            handleToggleOnShoppingListResult(result, fragment)
        }

        viewModel.addToCartEvents.collectAsEvents { event: AddToCartEvent ->
            handleAddToCartEvent(
                event,
                fragment,
                dialogState
            )
        }

        // Starts true, because handled is false and pending is true. After an invoice request
        // flips alertHandled to true it becomes false, and it is passed below as isEditable.
        val showBiocideAlert = !alertHandled.value && alertPending.value

        OrderHistoryDetailsScreen(
            timeProvider = fragment.timeProvider,
            orderHistoryDetailsUiState = uiState,
            eansInCart = eansInCart,
            isEditable = showBiocideAlert,
            dialogEvent = dialogState.value,
            isCompact = addAllInProgress,
            onDismissBiocideDialog = { dialogState.value = null },
            onConfirmBiocideDialog = viewModel::confirmAddToCart,
            onConfirmAllBiocideDialog = viewModel::confirmAddAllToCart,
            onViewOrder = OrderHistoryNavigationAction(fragment, 0),
            onRequestInvoice = OrderHistoryEventHandler(kind = 0, value = alertHandled, target = fragment),
            onRetry = viewModel::incrementReloadTrigger,
            onProductClick = ProductEanNavigationListener(fragment),
            onCouponDisruptorClick = OrderHistoryNavigationAction(fragment, 1),
            onLegalNoteClick = LegalNoteNavigationListener(fragment),
            onAddToShoppingList = viewModel::addToShoppingList,
            onRemoveFromShoppingList = viewModel::removeFromShoppingList,
            onAddToCart = viewModel::addToCart,
            onAddAllToCart = viewModel::addAllToCart
        )
    }
}
