/*
 * Flattens a map from filter keys to selected values into one comma-separated list of "key:value"
 * entries, and logs it with the search context name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.TrackingSearchContext

internal class LogSearchProductFilterUsed(
    private val filters: Map<String, List<String>>,
    private val context: TrackingSearchContext?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        val formattedFilters = mutableListOf<String>()
        // Each value becomes its own entry, so {brand: [A, B]} yields "brand:A,brand:B"; an empty
        // map or empty lists give an empty string.
        filters.forEach { (key, attrs) ->
            attrs.forEach {
                // Commas and colons act as separators, so they are removed from keys and values;
                // "a,b" becomes "ab".
                formattedFilters.add(
                    "${key.replace("[,:]".toRegex(), "")}:${
                        it.replace(
                            "[,:]".toRegex(),
                            ""
                        )
                    }"
                )
            }
        }
        builder.putString("filters", formattedFilters.joinToString(","))
        builder.putString("context", context?.trackingName)
    }
}
