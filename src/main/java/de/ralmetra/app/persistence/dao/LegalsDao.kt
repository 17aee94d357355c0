/*
 * Stores legal-text rows by upsert and reads them back by id and context.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.persistence.model.LegalsEntity

@Dao
interface LegalsDao {
    @Upsert
    suspend fun insertLegals(legals: List<LegalsEntity>)

    /**
     * Returns an empty list when no row matches both id and context.
     */
    @Query("SELECT * FROM legals WHERE id = :id AND context = :context")
    suspend fun getLegalsByIdAndContext(id: Long, context: Legals.Context): List<LegalsEntity>
}
