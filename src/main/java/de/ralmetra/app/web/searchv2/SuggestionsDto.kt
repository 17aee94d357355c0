/*
 * Serializable wrapper that carries a list of SuggestionDto entries as one payload.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionsDto(
    val suggestions: List<SuggestionDto>,
)
