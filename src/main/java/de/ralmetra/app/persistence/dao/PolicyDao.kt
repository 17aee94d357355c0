/*
 * Declares the operations on the policies table: a batch insert that fails on a conflict, deletion
 * either per campaign or of all rows, and lookups by campaign alone or by campaign plus
 * Legals.Type.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.persistence.model.PolicyEntity

@Dao
public interface PolicyDao {
  /**
   * With ABORT, a conflicting row makes the insert throw instead of replacing the existing row or
   * skipping the new one.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  public suspend fun insertAll(policies: ArrayList<PolicyEntity>)

  @Query("DELETE FROM policies where campaign_id=:campaignId")
  public suspend fun deleteByCampaign(campaignId: String)

  @Query("DELETE FROM policies")
  public suspend fun deleteAll()

  @Query("SELECT * FROM policies WHERE campaign_id=:id")
  public suspend fun getByCampaign(id: String): List<PolicyEntity>

  @Query("SELECT * FROM policies WHERE campaign_id=:campaignId AND type=:type")
  public suspend fun getPolicy(campaignId: String, type: Legals.Type): PolicyEntity?
}
