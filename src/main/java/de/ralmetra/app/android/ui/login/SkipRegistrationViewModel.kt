/*
 * Holds the skip-registration screen state along with the use cases that the skipRegistration
 * extension calls to fill it. It starts as a Success carrying a Consumed event, so observers see
 * nothing pending at first.
 */
package de.ralmetra.app.android.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.account.CreateAAccount
import de.ralmetra.app.android.domain.account.FetchLegalNotes
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import javax.inject.Inject

@HiltViewModel
class SkipRegistrationViewModel @Inject constructor(
    val fetchLegalNotes: FetchLegalNotes,
    val createAccount: CreateAAccount
) : ViewModel() {

    val uiState =
        MutableLiveData<UiState<StateEvent.SimpleEvent, SkipRegistrationError>>(UiState.Success(StateEvent.SimpleEvent.Consumed))

    /**
     * Observers read this read-only view, and only the extension functions write through uiState.
     */
    val stateLiveData: LiveData<UiState<StateEvent.SimpleEvent, SkipRegistrationError>> = uiState
}
