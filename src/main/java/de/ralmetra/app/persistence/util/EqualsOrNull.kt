/*
 * Title condition that matches any of several titles case-insensitively after dropping empty
 * entries, with one bound placeholder for each remaining lowercased title.
 */
package de.ralmetra.app.persistence.util

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class EqualsOrNull(list: List<String>) : TitleConditionStrategy {

    private val lowercaseTitles = ArrayList(list.filter { it.isNotEmpty() }.map { it.lowercase() })

    private val bindValues: List<Any> = lowercaseTitles

    /**
     * Example: ["Milk", ""] gives lower(title) IN (?) bound to milk, while [] or [""] gives title
     * is null with no arguments.
     */
    override fun selectionClause() =
        if (lowercaseTitles.isNotEmpty())
            "lower(title) IN (${lowercaseTitles.joinToString(",") { "?" }})"
        else
            "title is null"

    override fun bindArgs(): List<Any> =
        bindValues

}
