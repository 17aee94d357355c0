/*
 * Handles results from the purchases screen according to actionId. Ids 0, 1 and 3 navigate from
 * the fragment to the order-history details or to the PDF screen. Id 2 and any other id show a
 * snackbar anchored at the wallet button instead.
 */
package de.ralmetra.app.android.ui.purchases

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.ui.orderhistory.ScrollTo
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.orderhistory.OrderListEntry
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.designsystem.core.atom.successStyle

/**
 * The argument's type depends on actionId: id 0 casts it to OrderListEntry, ids 1 to 3 to String and
 * any other id to Boolean, so a mismatched argument throws ClassCastException.
 */
internal class PurchasesResultHandler(private val fragment: PurchasesFragment, private val actionId: Int) : (Any) -> Unit {
    override fun invoke(it: Any) { when(actionId) {
            0 -> {
                // The details screen is given only the entry's id, not the whole entry.
                NavHostFragment.findNavController(fragment).navigate(PurchasesFragmentDirections.toOrderHistoryDetails((it as OrderListEntry).id))
            }
            1 -> {
                val detailsNavDirections = PurchasesFragmentDirections.toOrderHistoryDetails(it as String)
                // Same destination as id 0, but built from a raw id and told to scroll to the
                // rebuy products.
                detailsNavDirections.setScrollTo(ScrollTo.REBUY_PRODUCTS)
                NavHostFragment.findNavController(fragment).navigate(detailsNavDirections)
            }
            // The argument itself is the message text, shown in error style.
            2 -> fragment.showFragmentSnackbar(errorStyle, AnchorView.WalletFab) { it as String }
            3 -> NavHostFragment.findNavController(fragment).navigate(PurchasesFragmentDirections.toPdf(it as String))
            else -> {
                // A false result shows nothing; only true shows the deleted-receipt success
                // message.
                if (it as Boolean) fragment.showFragmentSnackbar(successStyle, AnchorView.WalletFab) { getString(R.string.receipt_pdf_screen_deleted) }
            }
        } }
}
