/*
 * Gson model pairing a suggestion's text with its url string.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class SearchSuggestion(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
)
