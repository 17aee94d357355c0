/*
 * Reads, upserts and clears catalog rows through Room. Single lookups return null when nothing
 * matches, and the visible lookup matches only when the given time lies strictly between
 * visible_from and visible_until, so a time equal to either bound finds nothing.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import de.ralmetra.app.persistence.model.CatalogEntity
import java.util.ArrayList

@Dao
interface CatalogDao {
    @Query("select * from catalogs")
    suspend fun getAll(): List<CatalogEntity>

    /**
     * Upsert updates a row whose key already exists instead of failing on it.
     */
    @Upsert
    suspend fun insertAll(catalogs: ArrayList<CatalogEntity>)

    @Query("select * from catalogs where id=?")
    suspend fun findById(id: Long): CatalogEntity?

    @Query("select * from catalogs where type=?")
    suspend fun findByType(type: String): CatalogEntity?

    @Query("select * from catalogs where id=:catalogId and visible_from < :currentEpochMillis and visible_until > :currentEpochMillis")
    suspend fun findVisibleById(catalogId: Long, currentEpochMillis: Long): CatalogEntity?

    @Query("delete from catalogs")
    suspend fun deleteAll()
}
