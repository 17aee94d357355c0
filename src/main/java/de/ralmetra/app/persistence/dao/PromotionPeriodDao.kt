/*
 * Declares the data access for promotion periods: a batch insert that fails on conflict, a delete
 * of all rows, a full listing, and a lookup by id.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.ralmetra.app.persistence.model.PromotionPeriodEntity

@Dao
public interface PromotionPeriodDao {
  @Insert(onConflict = OnConflictStrategy.ABORT)
  public suspend fun insertAll(promotionPeriod: ArrayList<PromotionPeriodEntity>)

  @Query("DELETE FROM promotion_periods")
  public suspend fun deleteAll()

  @Query("SELECT * FROM promotion_periods")
  public suspend fun getAll(): List<PromotionPeriodEntity>

  /**
   * Returns null when no period has the given id.
   */
  @Query("SELECT * FROM promotion_periods WHERE id=:id")
  public suspend fun findById(id: String): PromotionPeriodEntity?
}
