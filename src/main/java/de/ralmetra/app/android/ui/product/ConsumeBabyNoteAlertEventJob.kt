/*
 * Marks the baby-note alert as seen through the view model, and only after that call returns swaps
 * the alert event in the success data for a consumed one.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData

internal class ConsumeBabyNoteAlertEventJob(private val viewModel: ProductDetailsViewModel) {
    suspend fun run() {
        viewModel.confirmBabyNoteAlertSeen(Unit)
        viewModel.mutableState.updateSuccessData { it.copy(babyNoteAlertEvent = StateEvent.DataEvent.Consumed()) }
    }
}
