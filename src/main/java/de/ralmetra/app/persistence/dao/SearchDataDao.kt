/*
 * Declares the data access for search data, kept ordered and keyed by ean. It covers a batch
 * insert that fails on conflict, a full listing sorted by ean, caller-supplied raw SQL, a row
 * count, a delete of all rows, a lookup by ean, and a combined clear-and-refill.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.persistence.model.SearchDataEntity

@Dao
public abstract class SearchDataDao {
  @Insert(onConflict = OnConflictStrategy.ABORT)
  public abstract suspend fun insertAll(searchDatas: Iterable<SearchDataEntity>)

  @Query("SELECT * FROM search_datas ORDER BY ean")
  public abstract suspend fun getAll(): List<SearchDataEntity>

  /**
   * The SQL text and its bound arguments come from the caller. The result rows are mapped to
   * SearchDataEntity by column name.
   */
  @RawQuery
  public abstract suspend fun rawQuery(query: SimpleSQLiteQuery): List<SearchDataEntity>

  /**
   * COUNT(ean) counts only rows whose ean is not NULL.
   */
  @Query("SELECT COUNT(ean) FROM search_datas")
  public abstract suspend fun getAllCount(): Int

  @Query("DELETE FROM search_datas")
  public abstract suspend fun deleteAll()

  // Replaces the whole table content within one transaction
  @Transaction
  public open suspend fun clearAndInsert(searchDatas: ArrayList<SearchDataEntity>) {
    // The delete runs first, so the new rows never meet the old ones. Because of the transaction,
    // a failed insert also undoes the delete.
    deleteAll()
    insertAll(searchDatas)
  }

  @Query("SELECT * FROM search_datas WHERE ean=:ean")
  public abstract suspend fun findByEan(ean: String): SearchDataEntity?
}
