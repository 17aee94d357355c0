/*
 * Declares Room access to shopping list history items: single and batch writes, lookups by id, by
 * id plus flags and by list, and raw queries built by the caller.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity

@Dao
abstract class ShoppingListHistoryDao {

    abstract suspend fun insert(shoppingListHistoryItem: ShoppingListHistoryItemEntity)

    abstract suspend fun deleteById(id: Long)

    /**
     * Runs SQL supplied by the caller with its bound arguments; the implementation maps rows by
     * column name, so the query may leave out some columns.
     */
    abstract suspend fun rawQuery(query: SimpleSQLiteQuery): List<ShoppingListHistoryItemEntity>

    abstract suspend fun rawQueryList(query: SimpleSQLiteQuery): List<ShoppingListHistoryItemEntity>

    abstract suspend fun getAll(): List<ShoppingListHistoryItemEntity>

    abstract suspend fun getById(id: Long): ShoppingListHistoryItemEntity?

    abstract suspend fun getByIdAndFlags(id: Long, flags: Int): ShoppingListHistoryItemEntity?

    abstract suspend fun update(shoppingListHistoryItem: ShoppingListHistoryItemEntity)

    abstract suspend fun delete(shoppingListHistoryItem: ShoppingListHistoryItemEntity)

    abstract suspend fun insertAll(items: List<ShoppingListHistoryItemEntity>)

    /**
     * Each item updates the row that has its id; a constraint conflict aborts and throws.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun updateAll(items: List<ShoppingListHistoryItemEntity>)

    /**
     * The list's history, most recently updated first.
     */
    @Query("SELECT * FROM shopping_list_history_items WHERE list_id = :listId ORDER BY last_updated DESC")
    abstract suspend fun getByListId(listId: Long): List<ShoppingListHistoryItemEntity>

    /**
     * Like getByListId, but returns at most limit rows, the most recently updated ones.
     */
    @Query("SELECT * FROM shopping_list_history_items WHERE list_id = :listId ORDER BY last_updated DESC LIMIT :limit")
    abstract suspend fun getByListIdWithLimit(listId: Long, limit: Int): List<ShoppingListHistoryItemEntity>
}
