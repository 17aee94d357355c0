/*
 * Handles add-to-cart events from the landing page. A ShowDialog event is stored in the dialog
 * state that LandingPageFragment also hands to LandingPageScreen. A Result event becomes a
 * snackbar on the fragment view, anchored to WalletFab.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.compose.runtime.MutableState
import de.ralmetra.app.android.ui.search.SearchHelper
import de.ralmetra.app.android.ui.shared.view.AnchorView.WalletFab
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter.AddToCartEvent
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter.AddToCartEvent.ShowDialog

class AddToCartEventEffect(
    private val fragment: LandingPageFragment,
    private val state: MutableState<ShowDialog?>
) : suspend (AddToCartEvent) -> Unit {

    override suspend fun invoke(event: AddToCartEvent) {
        when (event) {
            is ShowDialog -> state.value = event
            is AddToCartEvent.Result ->
                // The snackbar is not kept.
                SearchHelper.showAddToCartSnackbar(event.value, fragment.view, WalletFab) {}
        }
    }
}
