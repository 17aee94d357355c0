/*
 * Holds one search suggestion's text; the empty companion object allows companion extensions.
 */
package de.ralmetra.app.android.domain.search

data class Suggestion(
    val text: String,
) {
    companion object
}
