/*
 * Routes one add-to-cart event: a dialog request goes into Compose state, and a result is shown as
 * a snackbar on the fragment's view.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.runtime.MutableState
import de.ralmetra.app.android.ui.search.SearchHelper
import de.ralmetra.app.android.ui.shared.view.AnchorView

internal suspend fun handleAddToCartEvent(
    event: AddToCartEvent,
    fragment: OrderHistoryDetailsFragment,
    showDialog: MutableState<AddToCartEvent.ShowDialog?>,
) {
    when (event) {
        is AddToCartEvent.ShowDialog -> {
            // Storing the event lets a composable reading this state show the dialog. Nothing here
            // resets it to null.
            showDialog.value = event
        }
        is AddToCartEvent.Result -> {
            // An empty setSnackbar lambda is passed, so this handler keeps no reference to the
            // shown snackbar.
            SearchHelper.showAddToCartSnackbar(
                model = event.value,
                view = fragment.view,
                anchorView = AnchorView.WalletFab,
                setSnackbar = {},
            )
        }
    }
}
