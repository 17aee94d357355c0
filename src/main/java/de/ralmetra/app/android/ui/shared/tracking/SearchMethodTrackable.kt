/*
 * Describes one search for tracking: the query, how it was started and its search context. A
 * Suggestion also keeps typedInText next to the query it was given.
 */
package de.ralmetra.app.android.ui.shared.tracking

/**
 * Subclasses fix method to "enter" or "suggest".
 */
sealed class SearchMethodTrackable(
    val query: String,
    val method: String,
    val trackingSearchContext: TrackingSearchContext
) {
    class Submit(query: String, trackingSearchContext: TrackingSearchContext) :
        SearchMethodTrackable(query = query, method = "enter", trackingSearchContext)

    class Suggestion(searchQuery: String, val typedInText: String, trackingSearchContext: TrackingSearchContext) :
        SearchMethodTrackable(query = searchQuery, method = "suggest", trackingSearchContext)
}
