/*
 * Orders items by the text a selector picks, ignoring case: both texts are lowercased with
 * Locale.ROOT first, so "Apfel" and "apfel" tie at 0.
 */
package de.ralmetra.app.android.models.search

import java.util.Comparator
import java.util.Locale

internal class CompareBySelector<T>(private val selector: (item: T) -> String) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(selector(a).lowercase(Locale.ROOT), selector(b).lowercase(Locale.ROOT))
}
