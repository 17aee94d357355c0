/*
 * Couples a fragment to an AttentiveViewModel. onCreate registers the view model as a lifecycle
 * observer, sets the Waiting state and starts loading. onViewCreated then routes each state to the
 * controller callbacks: Loaded data goes to onDataLoaded, while NoData and Failure both go to
 * showEmptyOrFailure.
 */
package de.ralmetra.app.android.ui.shared.controller

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.ui.shared.SharedSwitchFunction
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel

/**
 * Loads and shows the subclass's view model data (CampaignsFragment, HomeFragment).
 */
abstract class AttentiveFragment<DATA, VIEW_BINDING : ViewBinding> : BaseFragment<VIEW_BINDING>(),
    AttentiveUIController<DATA, VIEW_BINDING> {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val observer = viewModel
        lifecycle.addObserver(observer)
        // Waiting is set before loadData so a state already exists when loading starts.
        observer.liveData.value = AttentiveViewModel.ViewState.Waiting()
        observer.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and a
        // recreated view receives the latest state again.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Nothing to show while the data is still loading
                is AttentiveViewModel.ViewState.Waiting -> {}
                is AttentiveViewModel.ViewState.Loaded -> onDataLoaded(state.data)
                is AttentiveViewModel.ViewState.NoData -> showEmptyOrFailure()
                is AttentiveViewModel.ViewState.Failure -> showEmptyOrFailure()
            }
        }
    }

    override fun showError() {
        var action = SharedSwitchFunction(6)
        // binding is null after onDestroyView, so no snackbar is shown then.
        binding?.let { action.invoke(it) }
    }
}
