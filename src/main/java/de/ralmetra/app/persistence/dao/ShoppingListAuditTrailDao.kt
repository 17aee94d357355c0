package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity

@Dao
interface ShoppingListAuditTrailDao {
    @Query("SELECT * FROM shoppinglist_audittrail_object")
    suspend fun getAllTrails(): List<ShoppingListAuditTrailObjectEntity>?

    @Query("SELECT * FROM shoppinglist_audittrail_object WHERE list_id = :listId")
    suspend fun getByListId(listId: Long): List<ShoppingListAuditTrailObjectEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(trails: List<ShoppingListAuditTrailObjectEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(trail: ShoppingListAuditTrailObjectEntity)

    @Delete
    suspend fun deleteAll(trail: List<ShoppingListAuditTrailObjectEntity>)

    @Transaction
    suspend fun replaceAll(trails: List<ShoppingListAuditTrailObjectEntity>) {
        deleteAll(trails)
        insertAll(trails)
    }
}
