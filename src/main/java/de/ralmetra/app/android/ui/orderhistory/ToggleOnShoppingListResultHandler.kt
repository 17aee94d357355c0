/*
 * Shows a shopping list toggle result as a snackbar on the fragment's view, anchored to
 * AnchorView.WalletFab. The empty setSnackbar lambda keeps no reference to the snackbar.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.ui.search.SearchHelper
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult

internal suspend fun handleToggleOnShoppingListResult(
    result: ToggleOnShoppingListResult,
    fragment: OrderHistoryDetailsFragment,
) {
    SearchHelper.showToggleOnShoppingListSnackbar(
        model = result,
        view = fragment.view,
        anchorView = AnchorView.WalletFab,
        setSnackbar = {},
    )
}
