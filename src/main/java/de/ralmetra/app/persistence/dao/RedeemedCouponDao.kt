/*
 * Declares the data access for redeemed coupons: a batch insert that fails on conflict, a delete
 * of all rows, and a full listing.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.ralmetra.app.persistence.model.RedeemedCouponEntity

@Dao
public interface RedeemedCouponDao {
  @Insert(onConflict = OnConflictStrategy.ABORT)
  public suspend fun insertAll(coupons: ArrayList<RedeemedCouponEntity>)

  @Query("DELETE FROM redeemed_coupons")
  public suspend fun deleteAll()

  @Query("SELECT * FROM redeemed_coupons")
  public suspend fun getAll(): List<RedeemedCouponEntity>
}
