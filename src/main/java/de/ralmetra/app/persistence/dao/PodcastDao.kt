/*
 * Declares one batch insert for podcasts; any row that conflicts with an existing row is skipped
 * rather than raising an error.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import de.ralmetra.app.persistence.model.PodcastEntity

@Dao
public interface PodcastDao {
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public suspend fun insertAll(podcasts: ArrayList<PodcastEntity>)
}
