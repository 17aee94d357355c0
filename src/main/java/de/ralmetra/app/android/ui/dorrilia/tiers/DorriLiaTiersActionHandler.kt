/*
 * Runs one of several tier-screen actions behind a single Function1, chosen by switchId. Ids 0 to
 * 2 drive loading in DorriLiaTiersViewModel. Any other id jumps the tiers content list of
 * DorriLiaTiersFragment to a tier and highlights a row.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.ui.shared.findSnappedPosition
import kotlinx.coroutines.rx2.rxSingle

class DorriLiaTiersActionHandler(
    private val target: Any,
    private val switchId: Int,
) : Function1<Any?, Any?> {

    /**
     * target must be a DorriLiaTiersViewModel for switchIds 0 to 2 and a DorriLiaTiersFragment
     * for any other id. A mismatch throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (switchId) {
            0 -> {
                val viewModel = target as DorriLiaTiersViewModel
                val payload = arg as (DorriLiaTiersViewModel.Payload)
                // rxSingle wraps the suspending loadViewState in a cold Single, so loading starts
                // only when something subscribes.
                return rxSingle { viewModel.loadViewState(payload) }
            }
            1 -> {
                val viewModel = target as DorriLiaTiersViewModel
                val loadedState = arg as DorriLiaTiersViewModel.DorriLiaTiersViewState.Loaded
                viewModel.viewState.value = loadedState
                return Unit
            }
            2 -> {
                val viewModel = target as DorriLiaTiersViewModel
                // The argument is ignored here; only the failure state is set.
                val errorState = DorriLiaTiersViewModel.DorriLiaTiersViewState.LoadingFailure
                viewModel.viewState.value = errorState
                return Unit
            }
            else -> {
                val fragment = target as DorriLiaTiersFragment
                val index = arg as Int
                fragment.initialPosition = index
                val recyclerView = fragment.mBinding.tiersContentList as RecyclerView
                // The snapped holder is looked up before scrollToPosition, so the highlight goes
                // to the row that was centred before the jump. findViewHolderForAdapterPosition
                // gives null when that position has no laid-out holder.
                val position = fragment.snapHelper.findSnappedPosition(recyclerView)
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                recyclerView.scrollToPosition(index)
                fragment.mBinding.root.postDelayed(PositionHighlightRunnable(viewHolder), 150L)
                return Unit
            }
        }
    }
}
