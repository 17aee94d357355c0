/*
 * Runs when the cart summary's checkout action fires and records two tracking entries. Anonymous
 * users are then sent to the login screen carrying the CHECKOUT screen reminder. Everyone else
 * goes straight to the adapter's openCheckout.
 */
package de.ralmetra.app.android.ui.cart

import de.ralmetra.app.android.databinding.CartSummaryViewHolderBinding
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.trackAdjustToken

class CartSummaryCheckoutAction(
    val adapter: CartAdapter,
    val summaryModel: CartUiModel.CartListItem.SummaryModel,
    val binding: CartSummaryViewHolderBinding
) : Function0<Unit> {
    override fun invoke() {
        // Both tracking calls run before the branch, so every tap is counted whether or not the
        // user is logged in.
        adapter.tracking.track(buildEvent("cart_toCheckout", null))
        adapter.tracking.trackAdjustToken(AdjustToken.CartToCheckout)
        // anonymous users log in before the checkout opens
        if(summaryModel.isAnonymousUser) {
            binding.navController.navigate(
                CartFragmentDirections.ToLogin(OpenScreenReminder.CHECKOUT))
        } else {
            adapter.openCheckout()
        }
    }
}
