/*
 * Shows the given string unchanged as a snackbar anchored at the wallet button: actionId 0 uses
 * the success style and any other id uses the error style.
 */
package de.ralmetra.app.android.ui.purchases

import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.designsystem.core.atom.successStyle

internal class ReceiptPdfResultHandler(private val fragment: ReceiptPdfFragment, private val actionId: Int) : (String) -> Unit {
    override fun invoke(it: String) { when(actionId) {
        0 -> fragment.showFragmentSnackbar(successStyle, AnchorView.WalletFab) { it }
        else -> fragment.showFragmentSnackbar(errorStyle, AnchorView.WalletFab) { it }
    }}
}
