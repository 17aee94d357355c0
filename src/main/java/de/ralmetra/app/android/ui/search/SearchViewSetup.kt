/*
 * Kind 0 wires the search screen once its binding exists. It sets up toolbar navigation, the
 * initial query from the navigation arguments, the hint, submit handling through
 * SearchSubmitHandler and the forwarding of text changes to the view model's suggestions. Other
 * kinds render a suggestions state into the adapter and switch between the progress indicator and
 * the empty view.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.ui.view.SearchClickListener

import android.view.View
import androidx.window.layout.adapter.extensions.a_2
import de.ralmetra.app.android.databinding.FragmentSearchBinding
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults

/** Sets up the search screen's views or renders the suggestion state, selected by [kind]. */
class SearchViewSetup(
    private val fragment: SearchFragment,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val binding = p1 as FragmentSearchBinding
                val toolbar = binding.toolbar
                toolbar.setNavigationOnClickListener(SearchClickListener(binding, 2))
                toolbar.applyRespectWithDefaults()
                val searchView = binding.searchView
                searchView.setQuery(fragment.navArgs.query)
                searchView.setHintText(2132017875)
                searchView.setOnQuerySubmitListener(SearchSubmitHandler(fragment))
                val viewModel = fragment.viewModel
                // SearchListener sends each text change to updateSuggestions on this view model.
                searchView.setOnTextChangedListener(SearchListener(viewModel))
                searchView.post(a_2(searchView, 16))
            }
            else -> {
                val state = p1 as SearchSuggestionsUiState
                fragment.suggestionsAdapter.updateItems(state.suggestions)
                // While loading, only the progress shows. Afterwards the empty view appears only
                // when the suggestion list is empty.
                if (state.isLoading) {
                    fragment.mBinding.progress.visibility = View.VISIBLE
                    fragment.mBinding.emptyView.visibility = View.GONE
                } else {
                    fragment.mBinding.progress.visibility = View.GONE
                    fragment.mBinding.emptyView.visibility =
                        if (!state.suggestions.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
        return Unit
    }
}
