/*
 * Gson wrapper for the "suggestions" array; it stays null when that key is missing.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class SearchSuggestionList(
    @SerializedName("suggestions")
    val suggestions: List<SearchSuggestion>? = null
)
