package de.ralmetra.app.android.ui.home

import de.ralmetra.app.android.ui.search.SearchSuggestionModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The view model sets isFailure only together with an empty suggestions list. isLoading is read by
 * the suggestions list (a message instead of the suggestions while a request runs).
 */
data class SearchSuggestionsUiState(
    val isFailure: Boolean,
    val suggestions: ImmutableList<SearchSuggestionModel>,
    val isLoading: Boolean = false,
)
