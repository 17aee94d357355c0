package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import de.ralmetra.app.persistence.model.ShoppingListEntity

/**
 * Lists are deleted by a String id here, while the other DAOs use Long ids.
 */
@Dao
interface ShoppingListDao {

    suspend fun insert(shoppingList: ShoppingListEntity)

    suspend fun getAll(): List<ShoppingListEntity>

    suspend fun deleteById(listId: String)

    suspend fun deleteAll()
}
