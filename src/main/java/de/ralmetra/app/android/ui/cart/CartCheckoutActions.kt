/*
 * Picks one of four small actions by kind and casts target to the type that action needs, all
 * behind one (Any?) -> Any function type. Kind 0 turns a CharSequence into a String. Kind 1 sends
 * a maintenance destination to its screen. Kind 2 shows an error snackbar over the vouchers view,
 * and every other kind hides a visible checkout loading indicator. Every branch except kind 0
 * returns Unit so the shared return type is met.
 */
package de.ralmetra.app.android.ui.cart

import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentCheckoutBinding
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.ShoppingMaintenanceView
import androidx.navigation.findNavController
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.AnchorView

class CartCheckoutActions(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            // value is ignored here; only target is converted.
            0 -> (target as CharSequence).toString()
            1 -> {
                val view = target as ShoppingMaintenanceView
                // value must be a Destination. WALLET navigates with an action-only direction
                // built from its id, while SHOPPING_LIST and COUPONS use generated
                // MainNavDirections.
                when (value as ShoppingMaintenanceView.Destination) {
                    ShoppingMaintenanceView.Destination.SHOPPING_LIST -> {
                        view.findNavController().navigateSafely(MainNavDirections.ToShoppingList())
                    }
                    ShoppingMaintenanceView.Destination.WALLET -> {
                        view.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.toMyWallet))
                    }
                    ShoppingMaintenanceView.Destination.COUPONS -> {
                        view.findNavController().navigateSafely(MainNavDirections.ToCoupons())
                    }
                }
                Unit
            }
            2 -> {
                val view = target as CartVouchersView
                ErrorHandler.showSnackbar(
                    view.binding.root,
                    AnchorView.WalletFab,
                )
                Unit
            }
            else -> {
                val binding = target as FragmentCheckoutBinding
                // takeIf skips setLoading when the indicator is already hidden, so calling this
                // again after the page is ready does nothing.
                binding.checkoutLoading
                    .takeIf { it.isVisible }
                    ?.setLoading(false)
                Unit
            }
        }
    }
}
