/*
 * Suggestions to show, plus whether the lookup failed.
 */
package de.ralmetra.app.android.ui.search

data class SearchSuggestionsUiState(
    val isFailure: Boolean,
    val suggestions: List<SearchSuggestionModel>
)
