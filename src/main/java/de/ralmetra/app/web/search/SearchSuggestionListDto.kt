/*
 * Serializable suggestion list; a missing suggestions key decodes as null, not empty.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestionListDto(
    val suggestions: List<SearchSuggestionDto>? = null,
)
