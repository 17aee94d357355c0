/*
 * Supplies the legal-hint screen with its LegalNoteManager. It keeps the last fetched policies in
 * legals, which stays null until a fetch succeeds. findPolicyState picks the first policy of the
 * requested type and returns Success with it, or Failure when none matches, an empty list
 * included.
 */
package de.ralmetra.app.android.ui.login

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import javax.inject.Inject

@HiltViewModel
class UsesLegalHintViewModel @Inject constructor(
    val legalNoteManager: LegalNoteManager
) : ViewModel() {

    var legals: List<Policy>? = null

    companion object {
        fun findPolicyState(legals: List<Policy>, type: Legals.Type): LoadLegalsState {
            val requestedPolicy = legals.firstOrNull { it.type == type }
            return if (requestedPolicy != null) {
                LoadLegalsState.Success(requestedPolicy)
            } else {
                LoadLegalsState.Failure
            }
        }
    }
}
