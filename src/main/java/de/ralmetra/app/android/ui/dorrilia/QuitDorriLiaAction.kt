/*
 * An RxJava Action whose run sets the given view model's view state to a new Quit state.
 */
package de.ralmetra.app.android.ui.dorrilia

import io.reactivex.functions.Action

class QuitDorriLiaAction(
    val viewModel: DorriLiaViewModel,
    val dorriLiaId: String
) : Action {
    override fun run() {
        viewModel.viewState.value =
            DorriLiaViewModel.DorriLiaViewState.Quit()
    }
}
