package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.ralmetra.app.persistence.model.CatalogEntity
import java.util.ArrayList

@Dao
interface CatalogDao {
    @Query("SELECT * FROM catalog")
    suspend fun getAll(): List<CatalogEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: ArrayList<CatalogEntity>)

    @Query("DELETE FROM catalog WHERE position = :position")
    suspend fun deleteById(position: Long)

    @Query("DELETE FROM catalog WHERE name = :name")
    suspend fun deleteByName(name: String)

    @Query("DELETE FROM catalog")
    suspend fun clear()

    @Query("DELETE FROM catalog WHERE position BETWEEN :from AND :to")
    suspend fun deleteRange(from: Long, to: Long)
}
