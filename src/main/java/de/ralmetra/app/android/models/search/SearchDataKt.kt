package de.ralmetra.app.android.models.search

/**
 * Sorts by the selected text, case-insensitively; among equal texts, those ending with
 * [criteria] come first.
 */
fun <T> List<T>.sort(criteria: String, selector: (item: T) -> String): List<T> =
    sortedWith(ThenByDescendingComparator(CompareBySelector(selector), selector, criteria))
