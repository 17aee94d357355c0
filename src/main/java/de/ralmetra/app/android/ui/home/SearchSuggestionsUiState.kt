package de.ralmetra.app.android.ui.home

import de.ralmetra.app.android.ui.search.SearchSuggestionModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The view model sets isFailure only together with an empty suggestions list.
 */
data class SearchSuggestionsUiState(
    val isFailure: Boolean,
    val suggestions: ImmutableList<SearchSuggestionModel>,
)
