/*
 * Handles a homepage search action. It records a search tracking event, navigates to search
 * results with the products tab selected, then closes the search by setting searchActive to false.
 * The input type depends on kind: a suggestion model for kind 0 and a query string for any other
 * kind.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.ui.search.SearchSuggestionModel
import de.ralmetra.app.android.ui.search.Tab
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.SearchMethod
import de.ralmetra.tracking.trackSearch

// kind 0 handles a picked suggestion, any other kind a submitted query.
class HomepageSearchCallback(
    private val fragment: HomepageFragment,
    private val searchActive: MutableState<Boolean>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if input is not a SearchSuggestionModel. The
                // suggestion's value, not its query, becomes the result query, while both are
                // passed to tracking.
                val suggestion = input as SearchSuggestionModel
                fragment.tracking.trackSearch(
                    SearchMethod.Suggestion(suggestion.value, suggestion.query, SearchContext.SEARCH),
                )
                NavHostFragment.findNavController(fragment).navigate(
                    HomepageFragmentDirections.toSearchResult(suggestion.value).setSelectedTab(Tab.PRODUCTS),
                )
                searchActive.value = false
            }

            else -> {
                val query = input as String
                fragment.tracking.trackSearch(SearchMethod.Submit(query, SearchContext.SEARCH))
                NavHostFragment.findNavController(fragment).navigate(
                    HomepageFragmentDirections.toSearchResult(query).setSelectedTab(Tab.PRODUCTS),
                )
                searchActive.value = false
            }
        }
    }
}
