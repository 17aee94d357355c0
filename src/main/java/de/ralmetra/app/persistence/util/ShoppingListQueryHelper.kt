/*
 * Builds Room raw queries that select or delete shopping list positions and history items by list
 * id, EAN and title. Each public method goes through buildQueryBuilder, which combines a list id
 * filter, a title condition strategy and an EAN test, then wraps the SQL tail and arguments in
 * SQLiteQueryBuilder.
 */
package de.ralmetra.app.persistence.util

import androidx.annotation.VisibleForTesting
import androidx.sqlite.db.SimpleSQLiteQuery

@VisibleForTesting
object ShoppingListQueryHelper {

    fun buildDeleteHistoryQuery(listId: Long, ean: String?, title: String?): SimpleSQLiteQuery {
        val builder = buildHistoryQueryBuilder(listId, ean, title)
        // Reuses the select builder's FROM tail with a delete prefix, so the delete targets the
        // same rows the history query returns.
        return SimpleSQLiteQuery("delete ${builder.sql}", builder.bindArgs.toTypedArray())
    }

    fun buildHistoryQuery(listId: Long, ean: String?, title: String?): SimpleSQLiteQuery =
        buildHistoryQueryBuilder(listId, ean, title).build()

    fun buildPositionQuery(listId: Long, ean: String?, title: String?): SimpleSQLiteQuery =
        buildPositionQueryBuilder(listId, ean, title).build()

    fun buildPositionQueryForTitles(
        listId: Long,
        ean: String?,
        titles: List<String>
    ): SimpleSQLiteQuery {
        // A single title uses ConsiderIfPresent, so an empty title drops the title filter; any
        // other count uses EqualsOrNull, where an empty list matches only null titles.
        val strategy =
            if (titles.size == 1)
                ConsiderIfPresent(titles.first())
            else
                EqualsOrNull(titles)
        return buildQueryBuilder("shopping_list_positions", listId, ean, strategy).build()
    }

    private fun buildHistoryQueryBuilder(listId: Long, ean: String?, title: String?) =
        buildQueryBuilder("shopping_list_history_items", listId, ean, ConsiderIfPresent(title))

    private fun buildPositionQueryBuilder(listId: Long, ean: String?, title: String?) =
        buildQueryBuilder("shopping_list_positions", listId, ean, ConsiderIfPresent(title))


    @VisibleForTesting
    fun buildQueryBuilder(
        table: String,
        listId: Long,
        ean: String?,
        strategy: TitleConditionStrategy
    ): SQLiteQueryBuilder {
        val fromClause = "FROM $table WHERE list_id=? "
        val bindings: MutableList<Any> = mutableListOf(listId)

        // Arguments must follow the placeholder order in the SQL: list id, then title values, then
        // EAN.
        bindings.addAll(strategy.bindArgs())

        if (ean != null) {
            bindings.add(ean)
        }

        val selectionClause = strategy.selectionClause()

        val sql = fromClause
            .let { if (selectionClause.isNullOrEmpty()) it else "${it}AND $selectionClause " }
            .let { if (ean != null) "${it}AND ean=?" else "${it}AND ean is null" }

        return SQLiteQueryBuilder(sql, bindings)
    }

}
