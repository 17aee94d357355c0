/*
 * Room access to shopping list audit trail rows: bulk insert, update and delete of entity lists,
 * lookup by id, and a full read ordered with the newest first. Insert and update use ABORT, so a
 * key conflict fails the call. Delete and Update match rows by primary key.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity

@Dao
interface ShoppingListAuditTrailDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(objects: List<ShoppingListAuditTrailObjectEntity>)

    @Delete
    suspend fun deleteAll(objects: List<ShoppingListAuditTrailObjectEntity>)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateAll(objects: List<ShoppingListAuditTrailObjectEntity>)

    /**
     * The newest sort_date comes first.
     */
    @Query("SELECT * FROM shopping_list_audit_trail_objects ORDER BY sort_date DESC")
    suspend fun getAll(): List<ShoppingListAuditTrailObjectEntity?>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM shopping_list_audit_trail_objects WHERE id = :objectId")
    suspend fun getById(objectId: Long): ShoppingListAuditTrailObjectEntity?
}
