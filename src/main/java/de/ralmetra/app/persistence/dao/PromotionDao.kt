/*
 * Declares the data access for promotions. It covers inserts that fail on conflict for promotions,
 * their contents and their images, an upsert and an update, deletes by id or of all rows, lookups
 * by id, and a join that lists the promotions linked to one Origin, ordered by rank.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import de.ralmetra.app.android.models.promotion.Origin
import de.ralmetra.app.persistence.model.PromotionContentEntity
import de.ralmetra.app.persistence.model.PromotionEntity
import de.ralmetra.app.persistence.model.PromotionImageEntity

@Dao
public abstract class PromotionDao {
  /**
   * Returns the row id SQLite assigned to the inserted promotion.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  public abstract suspend fun insert(promotion: PromotionEntity): Long

  @Insert(onConflict = OnConflictStrategy.ABORT)
  public abstract suspend fun insertAll(promotions: ArrayList<PromotionEntity>)

  @Insert(onConflict = OnConflictStrategy.ABORT)
  public abstract suspend fun insertContents(contents: List<PromotionContentEntity>)

  @Insert(onConflict = OnConflictStrategy.ABORT)
  public abstract suspend fun insertImages(images: List<PromotionImageEntity>)

  /**
   * Inserts new promotions and updates existing ones. It returns one row id per input element in
   * the same order.
   */
  @Upsert
  public abstract suspend fun upsertAll(promotions: List<PromotionEntity>): List<Long>

  /**
   * Returns the number of rows changed. This is 0 when no stored promotion has the entity's
   * primary key.
   */
  @Update
  public abstract suspend fun update(promotions: PromotionEntity): Int

  @Query("DELETE FROM promotions WHERE id=:id")
  public abstract suspend fun deleteById(id: String)

  @Query("DELETE FROM promotions")
  public abstract suspend fun deleteAll()

  @Query("SELECT * FROM promotions WHERE id=:id")
  public abstract suspend fun getByIdOrNull(id: String): PromotionEntity?

  @Query("SELECT * FROM promotions WHERE id=:id")
  public abstract suspend fun getById(id: String): PromotionEntity

  /**
   * The inner join yields one result row for each matching promotion_origins row, so a promotion
   * linked twice to the same origin appears twice. Promotions with equal rank come back in no
   * defined order.
   */
  @Query("""
    SELECT p.* FROM promotions p
    INNER JOIN promotion_origins o ON p.id = o.promotion_id
    WHERE o.origin = :origin
    ORDER BY p.rank ASC""")
  public abstract suspend fun getByOrigin(origin: Origin): List<PromotionEntity>
}
