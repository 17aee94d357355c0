/*
 * Contract for a title WHERE fragment and its matching placeholder values.
 */
package de.ralmetra.app.persistence.util

import androidx.annotation.VisibleForTesting

@VisibleForTesting
interface TitleConditionStrategy {

    fun selectionClause(): String?

    fun bindArgs(): List<Any>

}
