/*
 * Emits Waiting, then fetches the legal notes, stores them on the view model and emits the state
 * for the requested type.
 */
package de.ralmetra.app.android.ui.login

import androidx.lifecycle.LiveDataScope
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.legals.Legals
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun LiveDataScope<LoadLegalsState>.loadLegals(
    viewModel: UsesLegalHintViewModel,
    type: Legals.Type
) {
    emit(LoadLegalsState.Waiting)

    try {
        val legals = viewModel.legalNoteManager.fetchLegalNotes(
            "374",
            Trigger.Undefined
        )
        viewModel.legals = legals

        val state = UsesLegalHintViewModel.findPolicyState(legals, type)

        emit(state)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Error while loading legal type %s.", type)
        emit(LoadLegalsState.Failure)
    }
}
