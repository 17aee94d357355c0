/*
 * Declares Room access to shopping list positions. upsert is the one method built on the others:
 * it chooses update or insert by id and returns the row as stored.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity

@Dao
abstract class ShoppingListPositionDao {

    abstract suspend fun insert(item: ShoppingListPositionEntity)

    abstract suspend fun rawQuery(query: SimpleSQLiteQuery): List<ShoppingListPositionEntity>

    abstract suspend fun getAll(): List<ShoppingListPositionEntity>

    abstract suspend fun getByListId(listId: Long): List<ShoppingListPositionEntity>

    abstract suspend fun delete(entity: ShoppingListPositionEntity)

    abstract suspend fun updateAll(positions: List<ShoppingListPositionEntity>)

    // Updates entities that already have an id, inserts the others, then reloads the stored row
    suspend fun upsert(entity: ShoppingListPositionEntity): ShoppingListPositionEntity {
        // An id of 0 marks an entity that is not yet stored; any other id is updated in place and
        // reused.
        val id = if (entity.id != 0L) {
            updateEntity(entity)
            entity.id
        } else {
            // insertEntity returns the new row id, which the reload below uses.
            insertEntity(entity)
        }
        // The write and the reload are separate calls; if getById finds no row for the id, !!
        // throws NullPointerException.
        return getById(id)!!
    }

    abstract suspend fun deleteAll()

    abstract suspend fun getById(id: Long): ShoppingListPositionEntity?

    abstract suspend fun deleteById(id: Long)

    abstract suspend fun getQuantity(id: Long): Int?

    abstract suspend fun insertEntity(entity: ShoppingListPositionEntity): Long

    abstract suspend fun updateEntity(entity: ShoppingListPositionEntity)

    abstract suspend fun insertAll(items: List<ShoppingListPositionEntity>)
}
