/*
 * Holds the loading state of a legal note screen. Campaign id, policy type, policy and load
 * strategy are read once from the saved state when the object is built. load() passes them to
 * GetLegalNote and publishes the result. The screen starts in Loading, and a failed result
 * switches it to Error, a successful one to Success. state and uiState are the same LiveData
 * object, so observers of either see every change.
 */
package de.ralmetra.app.android.ui.account.legalnotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.domain.account.GetLegalNote
import de.ralmetra.app.android.domain.account.LegalNote
import de.ralmetra.app.android.domain.account.LegalNoteError
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LegalNoteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle?,
    legalNoteManager: LegalNoteManager,
    val getLegalNote: GetLegalNote,
) : ViewModel() {

    val policy = savedStateHandle?.get<Policy>(ARG_POLICY)
    val campaignId: String? = savedStateHandle?.get(ARG_CAMPAIGN_ID)
    val policyType: String? = savedStateHandle?.get(ARG_POLICY_TYPE)
    /**
     * With no handle or no stored value, RAW is used, while the other three arguments stay null.
     */
    val loadStrategy: LoadStrategy =
        savedStateHandle?.get(ARG_LOAD_STRATEGY) ?: LoadStrategy.RAW

    val state = MutableLiveData<UiState<LegalNote, LegalNoteError>>(UiState.Loading(false))

    val uiState: MutableLiveData<UiState<LegalNote, LegalNoteError>> = state

    fun load() {
        // Set before launching so a retry shows Loading again even while an earlier result is
        // still on screen.
        state.value = UiState.Loading(false)
        viewModelScope.launch {
            val input = GetLegalNote.Input(campaignId, policyType, policy, loadStrategy)
            getLegalNote(input).fold(
                { state.value = UiState.Error(it) },
                { state.value = UiState.Success(it) },
            )
        }
    }

    companion object {
        private const val ARG_POLICY = "policy"
        private const val ARG_CAMPAIGN_ID = "campaignId"
        private const val ARG_POLICY_TYPE = "policyType"
        private const val ARG_LOAD_STRATEGY = "loadStrategy"
    }
}
