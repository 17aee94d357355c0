package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Search job, suggestions: the search screen as the start tab's search bar opens it (to_search). The suggestion
 * service is a server; without it the lookup fails, which the screen must tell from a short query.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {

    @Test
    fun shortQueryClearsTheSuggestionsWithoutAskingWhileAFailedLookupIsFlagged() {
        val fragment = openInMain<SearchFragment>(MainActivity.createIntentForTab(app, null, R.id.to_search))

        fragment.viewModel.updateSuggestions("s")
        assertEquals(SearchSuggestionsUiState(false, emptyList()), idleUntil { fragment.viewModel.suggestionsResults.value })

        fragment.viewModel.updateSuggestions("shampoo")
        assertEquals(SearchSuggestionsUiState(true, emptyList()), idleUntil { fragment.viewModel.suggestionsResults.value?.takeIf { it.isFailure } })
    }
}
