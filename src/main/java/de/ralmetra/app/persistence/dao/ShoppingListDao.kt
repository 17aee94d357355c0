/*
 * Declares Room access to stored shopping lists, including a lookup by exact title.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import de.ralmetra.app.persistence.model.ShoppingListEntity

@Dao
interface ShoppingListDao {

    /** Returns the row id the list got. */
    suspend fun insert(shoppingList: ShoppingListEntity): Long

    suspend fun getAll(): List<ShoppingListEntity>

    suspend fun deleteById(listId: String)

    suspend fun deleteAll()

    /**
     * LIMIT 1 returns one matching list, or null when no title matches.
     */
    @Query("SELECT * FROM shopping_lists WHERE title = :title LIMIT 1")
    suspend fun findByTitle(title: String): ShoppingListEntity?
}
