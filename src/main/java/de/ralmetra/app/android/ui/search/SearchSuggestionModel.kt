/*
 * Pairs one suggestion text with the query it answered.
 */
package de.ralmetra.app.android.ui.search

data class SearchSuggestionModel(
    val query: String,
    val value: String,
)
