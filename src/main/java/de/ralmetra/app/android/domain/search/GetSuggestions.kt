/*
 * Fetches search suggestions for a term, sends Bloomreach tracking context (previous path, current
 * path, cookie) along, and maps each result to a Suggestion with only its text.
 */
package de.ralmetra.app.android.domain.search

import javax.inject.Inject
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.web.searchv2.SearchV2Api
import de.ralmetra.toolbox.android.text.toUri
import de.ralmetra.tracking.bloomreach.Bloomreach

class GetSuggestions @Inject constructor(
    val searchV2Api: SearchV2Api,
    val bloomreach: Bloomreach,
) : SimpleUseCase<GetSuggestions.Input, List<Suggestion>>() {

    override suspend fun execute(input: Input): List<Suggestion> {
        // A missing cookie is sent as an empty string, not null.
        val cookie = bloomreach.getCookie().orEmpty()
        // A null response body throws IllegalStateException rather than giving an empty list.
        return checkNotNull(
            searchV2Api.getSuggestionsByText(
                input.term,
                bloomreach.getPreviousPath().toUri(),
                bloomreach.getPath().toUri(),
                cookie,
                input.maxSuggestions,
            )
                .body()
        )
            .suggestions
            .map {
                Suggestion(it.text)
            }
    }

    data class Input(
        val term: String,
        val maxSuggestions: Int = 5,
    ) {
        companion object {
            /**
             * Uses the default limit of five suggestions.
             */
            fun of(term: String): Input = Input(term)
        }
    }
}
