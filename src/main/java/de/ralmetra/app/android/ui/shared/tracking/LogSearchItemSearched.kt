/*
 * Fills tracking parameters for a performed search: the query and the search method, plus the text
 * the user had typed when a suggestion was picked.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.SearchMethodTrackable

internal class LogSearchItemSearched(private val trackable: SearchMethodTrackable) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        trackable.run {
            builder.putString("search_query", searchQuery)
            builder.putString("search_method", searchType)
            // Only the Suggestion subtype carries typed-in text, so other search methods leave
            // that key unset.
            if (this is SearchMethodTrackable.Suggestion) {
                builder.putString("suggest_typedIn_text", typedInText)
            }
        }
    }
}
