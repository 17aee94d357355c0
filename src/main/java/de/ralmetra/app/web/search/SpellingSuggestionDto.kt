/*
 * Pairs a suggested spelling with a query, which AndroidUriSerializer converts between its
 * serialized form and a Uri.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpellingSuggestionDto(
    @SerialName("suggestion")
    val suggestion: String,
    @SerialName("query")
    @Serializable(with = AndroidUriSerializer::class)
    val query: Uri,
)
