/*
 * Declares Room access to stores, their opening days and opening times: REPLACE inserts for each
 * table, a one-off read of all stores, and two Flow queries that emit again whenever the tables
 * they read change.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.ralmetra.app.persistence.model.OpeningDayEntity
import de.ralmetra.app.persistence.model.OpeningDayWithTimes
import de.ralmetra.app.persistence.model.OpeningTimeEntity
import de.ralmetra.app.persistence.model.StoreEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StoreDao {

    /**
     * REPLACE removes a conflicting row and inserts the new one; the returned Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStore(store: StoreEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOpeningDay(day: OpeningDayEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOpeningTime(time: OpeningTimeEntity)

    @Query("SELECT * FROM stores")
    suspend fun findAll(): List<StoreEntity>

    @Query("SELECT * FROM stores WHERE stores.id = :storeId")
    fun watchStore(storeId: Long): Flow<StoreEntity?>

    @Transaction
    @Query("SELECT * FROM opening_days WHERE store_id = :storeId")
    fun watchOpeningDays(storeId: Long): Flow<List<OpeningDayWithTimes>>

}
