/*
 * Describes how a search started: Submit carries any search type, while Suggestion fixes it to
 * "suggest" and adds the typed text and context.
 */
package de.ralmetra.app.android.models.tracking

abstract class SearchMethodTrackable(
    val searchQuery: String,
    val searchType: String
) {
    class Submit(searchQuery: String, searchType: String) :
        SearchMethodTrackable(searchQuery, searchType)

    class Suggestion(searchQuery: String, val typedInText: String, val trackingSearchContext: TrackingSearchContext) :
        SearchMethodTrackable(searchQuery, "suggest")
}
