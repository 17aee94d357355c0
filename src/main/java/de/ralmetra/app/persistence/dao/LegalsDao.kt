package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import de.ralmetra.app.android.models.legals.Legals

@Dao
interface LegalsDao {
    suspend fun insertLegals(legals: List<Legals>)

    /**
     * Returns a list, so a lookup with no matches gives an empty list rather than null.
     */
    suspend fun getLegalsByIdAndContext(id: Long, context: Legals.Context): List<Legals>
}
