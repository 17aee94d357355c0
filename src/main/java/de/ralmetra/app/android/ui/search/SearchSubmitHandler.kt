/*
 * Handles a query submitted from the search view. It casts the argument to the query string,
 * records a submit search event in the search context and then navigates to that query's results,
 * so tracking happens before navigation.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.SearchMethod
import de.ralmetra.tracking.trackSearch
import java.util.function.Function

/** Tracks a submitted query and shows its results. */
class SearchSubmitHandler(
    private val fragment: SearchFragment
) : Function<Any?, Any?> {

    override fun apply(p0: Any?): Any? {
        val query = p0 as String
        val tracking = fragment.tracking
        tracking.trackSearch(SearchMethod.Submit(query, SearchContext.SEARCH))
        fragment.navigateToSearchResult(query)
        return Unit
    }
}
