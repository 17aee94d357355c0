/*
 * Opens the legal note dialog for the given type from any view, using the DB load strategy. If no
 * fragment manager can be found from the view, it shows a general error and returns instead.
 */
package de.ralmetra.app.android.ui.profile

import android.view.View
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.findFragmentManager

internal fun View.showLegalNote(type: Legals.Type) {
    val fragmentManager = findFragmentManager() ?: run {
        ErrorHandler.showGeneralError(context)
        return
    }

    LegalNoteFragment.newInstance(policyType = type.value, loadStrategy = LoadStrategy.DB)
        .show(fragmentManager, LegalNoteFragment.TAG)
}
