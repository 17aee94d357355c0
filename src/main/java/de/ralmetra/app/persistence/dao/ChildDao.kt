/*
 * Declares Room access to the children table: a batch insert that aborts on a conflicting row, an
 * insert-or-update of one child, and lookup or deletion of one child by id.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import de.ralmetra.app.persistence.model.ChildEntity

@Dao
interface ChildDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertChildren(children: ArrayList<ChildEntity>)

    @Upsert
    suspend fun upsertChild(child: ChildEntity)

    @Query("SELECT * FROM children WHERE id = :id")
    suspend fun getChildById(id: Int): ChildEntity?

    @Query("DELETE FROM children WHERE id = :id")
    suspend fun deleteChildById(id: Int)
}
