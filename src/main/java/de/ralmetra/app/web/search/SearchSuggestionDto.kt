/*
 * Serializable suggestion entry pairing a text with a URL, both required.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestionDto(
    val text: String,
    val url: String,
)
