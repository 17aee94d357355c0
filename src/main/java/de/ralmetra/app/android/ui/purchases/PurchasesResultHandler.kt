package de.ralmetra.app.android.ui.purchases

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.ui.orderhistory.ScrollTo
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.designsystem.core.atom.successStyle

/**
 * The argument's type depends on actionId: ids 0 to 3 cast it to String and any other id casts it
 * to Boolean, so a mismatched argument throws ClassCastException.
 */
internal class PurchasesResultHandler(private val fragment: PurchasesFragment, private val actionId: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any = when(actionId) {
            0 -> {
                navigate(NavHostFragment.findNavController(fragment), PurchasesFragmentDirections.toOrderHistoryDetails(it as String))
            }
            1 -> {
                val detailsNavDirections = PurchasesFragmentDirections.toOrderHistoryDetails(it as String)
                // Opens the details screen scrolled to the rebuy products section.
                detailsNavDirections.setScrollTo(ScrollTo.REBUY_PRODUCTS)
                navigate(NavHostFragment.findNavController(fragment), detailsNavDirections)
            }
            2 -> showFragmentSnackbar(fragment, errorStyle, AnchorView.WalletFab) {
                SnackbarMessage(resources, it as String)
            }
            3 -> navigate(NavHostFragment.findNavController(fragment), PurchasesFragmentDirections.toPdf(it as String))
            else -> {
                if (it as Boolean) showFragmentSnackbar(fragment, successStyle, AnchorView.WalletFab, AddressUiResolver::resolveNewAccountSnackbar)
                // Unit is returned explicitly so this branch yields a value even when the flag is
                // false and no snackbar is shown.
                Unit
            }
        }
}
