/*
 * One listener object serves two roles, chosen by what target is. Text changes refresh a
 * SearchViewModel's suggestions, and swipe-to-refresh reloads a SearchResultFragment's view model
 * with Loading.REFRESH. A call that does not match the target's type fails its cast.
 */
package de.ralmetra.app.android.ui.search

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.view.RalmetraSearchView

/** [target] is a [SearchViewModel] for text changes or a [SearchResultFragment] for refreshes. */
class SearchListener(
    private val target: Any
) : RalmetraSearchView.OnTextChangedListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onTextChanged(query: String) {
        (target as SearchViewModel).updateSuggestions(query)
    }

    override fun onRefresh() {
        (target as SearchResultFragment).viewModel.load(Loading.REFRESH)
    }
}
