/*
 * Title condition that filters by case-insensitive title equality only when a non-empty title is
 * given; a null or empty title adds no clause and no argument.
 */
package de.ralmetra.app.persistence.util

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class ConsiderIfPresent(
    private val title: String?
) : TitleConditionStrategy {

    private val lowercaseTitles = title.let {
        if (it.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(it.lowercase())
        }
    }

    override fun selectionClause() = title.let {
        if (it.isNullOrEmpty()) null else "lower(title)=?"
    }

    override fun bindArgs(): List<Any> =
        lowercaseTitles

}
