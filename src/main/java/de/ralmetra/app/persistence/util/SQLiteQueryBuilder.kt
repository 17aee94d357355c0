/*
 * Holds a SQL tail and its positional arguments; build prefixes "select *" and passes the
 * arguments in list order.
 */
package de.ralmetra.app.persistence.util

import androidx.annotation.VisibleForTesting
import androidx.sqlite.db.SimpleSQLiteQuery

@VisibleForTesting
class SQLiteQueryBuilder(
    val sql: String,
    bindArgs: List<Any>
) {
    val bindArgs = bindArgs.toMutableList()

    fun build(): SimpleSQLiteQuery {
        val statement = "select * $sql"
        return SimpleSQLiteQuery(statement, bindArgs.toTypedArray())
    }
}
