/*
 * Writes podcasts through a single insert adapter that is built in init, before insertAll can use
 * it. insertAll passes the whole list to that adapter inside a write transaction. Because the SQL
 * uses INSERT OR IGNORE, a conflicting row is dropped without an error, and the caller gets no
 * indication of which podcasts were skipped.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.model.PodcastEntity

@Suppress("UNCHECKED_CAST")
public class PodcastDao_Impl(
  private val database: AppDatabase_Impl,
) : PodcastDao {
  internal val __insertAdapterOfPodcastEntity: EntityInsertAdapter<PodcastEntity>

  init {
    this.__insertAdapterOfPodcastEntity = object : EntityInsertAdapter<PodcastEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `podcasts` (`url`,`content_id`,`icon_url`,`provider_name`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PodcastEntity) {
        // The url property is stored as its toString() text.
        statement.bindText(1, entity.url.toString())
        val _tmpContentId: Long? = entity.contentId
        // contentId and iconUrl are nullable, so a null value is bound as SQL NULL instead of
        // being bound as text or a number.
        if (_tmpContentId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpContentId)
        }
        val _tmpIconUrl: String? = entity.iconUrl
        if (_tmpIconUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIconUrl)
        }
        statement.bindText(4, entity.providerName)
      }
    }
  }

  public override suspend fun insertAll(podcasts: ArrayList<PodcastEntity>): Unit = performSuspending(database, false,
      true) { _connection ->
    __insertAdapterOfPodcastEntity.insert(_connection, podcasts)
  }
}
