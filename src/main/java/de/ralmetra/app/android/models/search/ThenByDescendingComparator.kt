/*
 * Breaks ties of a case-insensitive text order by whether each text ends with a suffix, ignoring
 * case.
 */
package de.ralmetra.app.android.models.search

import java.util.Comparator

internal class ThenByDescendingComparator<T>(
    private val primaryComparator: CompareBySelector<T>,
    private val selector: (item: T) -> String,
    private val suffix: String,
) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        primaryComparator.compare(a, b).takeIf { it != 0 } ?: compareValuesBy(b, a) {
            selector(it).endsWith(suffix, ignoreCase = true)
        }
}
