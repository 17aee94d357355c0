/*
 * How a search was started. Submit sets name to enter and Suggestion sets it to suggest; both keep
 * the query and its SearchContext.
 */
package de.ralmetra.tracking.models

sealed class SearchMethod(
    val searchQuery: String,
    val name: String,
    val searchContext: SearchContext,
) {
    class Submit(
        searchQuery: String,
        searchContext: SearchContext,
    ) : SearchMethod(
        searchQuery = searchQuery,
        name = "enter",
        searchContext = searchContext,
    )

    /**
     * Also keeps typedInText alongside the searchQuery passed to the base class.
     */
    class Suggestion(
        searchQuery: String,
        val typedInText: String,
        searchContext: SearchContext,
    ) : SearchMethod(
        searchQuery = searchQuery,
        name = "suggest",
        searchContext = searchContext,
    )

    /**
     * These are plain classes, so equality is by identity, and this text is what they print.
     * typedInText is left out.
     */
    override fun toString(): String = "SearchMethod(" +
        "searchQuery='$searchQuery', " +
        "name='$name', " +
        "context=$searchContext" +
        ")"
}
