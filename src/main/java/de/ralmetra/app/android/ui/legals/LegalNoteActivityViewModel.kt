/*
 * Turns the saved "path" entry and a reload counter into a UI state for one legal note. Each
 * emission of either input reruns the mapping: a null path yields Loading, a recognised path
 * builds a GetLegalNote.Input and calls the use case, and an unrecognised one yields an error. The
 * result is shared through stateIn while it has subscribers, starting from Loading.
 */
package de.ralmetra.app.android.ui.legals

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.account.GetLegalNote
import de.ralmetra.app.android.domain.account.LegalNote
import de.ralmetra.app.android.domain.account.LegalNoteError
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class LegalNoteActivityViewModel @Inject constructor(
    val ssh: SavedStateHandle,
    private val getLegalNote: GetLegalNote,
) : ViewModel() {

    /**
     * A StateFlow drops equal values, so the counter is incremented rather than set to trigger a
     * reload.
     */
    val reloadTrigger = MutableStateFlow(0)

    /**
     * Both inputs are state flows with current values, so combine emits as soon as it is
     * collected.
     */
    val state: StateFlow<UiState<LegalNote, LegalNoteError>> = combine(
        reloadTrigger,
        ssh.getStateFlow<String?>(
            "path",
            null,
        ),
    ) { _, path -> path }.map<String?, UiState<LegalNote, LegalNoteError>> { path ->
        if (path == null) {
            // A null path is only seen before the activity writes the path into the handle.
            UiState.Loading(false)
        } else {
            // Only the text after the first '/' is matched: "/imprint" gives "imprint", while
            // "/a/imprint" gives "a/imprint" and matches nothing.
            val input = when (path.substringAfter('/').lowercase()) {
                "privacypolicy" -> GetLegalNote.Input(
                    "374",
                    Legals.Type.PRIVACY_STATEMENT.value,
                    null,
                    LoadStrategy.DB,
                )
                "imprint" -> {
                    GetLegalNote.Input(
                        "374",
                        Legals.Type.IMPRESS.value,
                        null,
                        LoadStrategy.DB,
                    )
                }
                else -> null
            }
            // With a null reason, the activity shows the generic retry placeholder.
            if (input == null) {
                UiState.Error(null)
            } else {
                // A left result becomes an Error carrying its LegalNoteError, and a right result
                // becomes a Success carrying the note.
                getLegalNote(input).fold(
                    ifLeft = {
                        UiState.Error(reason = it)
                    },
                    ifRight = {
                        UiState.Success(data = it)
                    },
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Loading(false))

    companion object
}
