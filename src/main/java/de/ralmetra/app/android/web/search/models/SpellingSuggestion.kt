/*
 * Gson model of a spelling suggestion: the suggested text and its query URI.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName
import java.net.URI

data class SpellingSuggestion(
    @SerializedName("suggestion")
    val suggestion: String,
    @SerializedName("query")
    val query: URI
)
