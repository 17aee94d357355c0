package de.ralmetra.app.android.ui.shared.tracking

/**
 * Subclasses fix method to "enter" or "suggest"; trackingSearchContext is a constructor parameter
 * only and is not stored.
 */
sealed class SearchMethodTrackable(
    val query: String,
    val method: String,
    trackingSearchContext: TrackingSearchContext
) {
    class Submit(query: String, trackingSearchContext: TrackingSearchContext) :
        SearchMethodTrackable(query = query, method = "enter", trackingSearchContext)

    class Suggestion(searchQuery: String, val typedInText: String, trackingSearchContext: TrackingSearchContext) :
        SearchMethodTrackable(query = searchQuery, method = "suggest", trackingSearchContext)
}
