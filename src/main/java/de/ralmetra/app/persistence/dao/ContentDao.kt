/*
 * Declares Room access to the contents table and its category mappings, returning relation-loaded
 * reads as ContentWithPodcastsAndCategories. Most methods are annotated queries. getContents
 * instead builds a filtered SQL string at runtime and runs it through rawQuery, which is also
 * marked @Transaction.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Upsert
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.persistence.model.ContentCategoryMappingEntity
import de.ralmetra.app.persistence.model.ContentEntity
import de.ralmetra.app.persistence.model.ContentWithPodcastsAndCategories
import de.ralmetra.app.persistence.model.PodcastEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentDao {
    @Upsert
    abstract suspend fun insertContent(content: ContentEntity)

    @Query("SELECT * FROM contents")
    abstract suspend fun getAllContents(): List<ContentEntity>

    @Query("SELECT * FROM contents WHERE is_active = 1")
    abstract suspend fun getActiveContents(): List<ContentEntity>

    @Transaction
    @Query("SELECT * FROM contents WHERE id in (:ids)")
    abstract fun observeContentsByIds(ids: ArrayList<Long>): Flow<List<ContentWithPodcastsAndCategories>>

    @Transaction
    @RawQuery(observedEntities = [ContentEntity::class, PodcastEntity::class, ContentCategoryMappingEntity::class])
    abstract suspend fun rawQuery(query: SimpleSQLiteQuery): List<ContentWithPodcastsAndCategories>

    @Transaction
    @Query("SELECT * FROM contents WHERE id = :id")
    abstract suspend fun getContentById(id: Long): ContentWithPodcastsAndCategories?

    suspend fun getContents(
        position: Int?,
        category: Content.Category?,
        type: Content.Type?,
        limit: Int?,
    ): List<ContentWithPodcastsAndCategories> {
        val timestamp = System.currentTimeMillis()
        // Each non-null filter adds one ? and one value, and filterNotNull keeps the values in
        // placeholder order. For position = 2, category = null, type = t and limit = 5, the args
        // are [2, t.value, 5] for position=?, type=? and LIMIT ?.
        val params = listOf(position, category?.value, type?.value, limit)
        val query = buildString {
            when (category) {
                // The mapping table is joined only when a category is given, since only then is
                // category filtered.
                null -> append("SELECT * FROM contents ")
                else -> append("SELECT * FROM contents JOIN content_category_mappings on id=content_id ")
            }
            // The current time is written into the SQL as a literal, so only contents with
            // show_from < now < show_to are returned.
            append("WHERE is_active=1 AND show_from < $timestamp AND show_to > $timestamp ")
            if (position != null) append("AND position=? ")
            if (category != null) append("AND category=? ")
            if (type != null) append("AND type=?")
            append("ORDER BY priority DESC ")
            if (limit != null) append("LIMIT ?")
        }
        val queryParams = params.filterNotNull().toTypedArray()
        return rawQuery(SimpleSQLiteQuery(query, queryParams))
    }

    @Query("DELETE FROM contents WHERE id in (:ids)")
    abstract suspend fun deleteContentsByIds(ids: ArrayList<Long>)

    /**
     * Gives the number of deleted rows.
     */
    @Query("DELETE FROM contents")
    abstract suspend fun deleteAllContents(): Int

    /**
     * ABORT makes a conflicting mapping fail the call.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertCategoryMappings(mappings: List<ContentCategoryMappingEntity>)

    /**
     * The comparison is strict, so content whose show_to equals timestamp is kept.
     */
    @Query("DELETE FROM contents WHERE show_to < :timestamp")
    abstract suspend fun deleteExpiredContents(timestamp: Long)
}
