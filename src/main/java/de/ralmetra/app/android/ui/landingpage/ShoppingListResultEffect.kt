package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.ui.search.SearchHelper
import de.ralmetra.app.android.ui.shared.view.AnchorView.WalletFab
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult

class ShoppingListResultEffect(
    private val fragment: LandingPageFragment
) : suspend (ToggleOnShoppingListResult) -> Unit {

    override suspend fun invoke(result: ToggleOnShoppingListResult) {
        // Every toggle result becomes a snackbar on the fragment view, anchored to WalletFab; the
        // snackbar is not kept.
        SearchHelper.showToggleOnShoppingListSnackbar(
            model = result,
            view = fragment.view,
            anchorView = WalletFab,
            setSnackbar = {}
        )
    }
}
