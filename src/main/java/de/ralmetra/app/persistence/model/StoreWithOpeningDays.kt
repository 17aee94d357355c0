package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * openingDays holds the opening days (with their times) whose storeId equals this store's id.
 * JvmSuppressWildcards keeps the Java type as List<OpeningDayWithTimes>.
 */
data class StoreWithOpeningDays(
    @Embedded
    val store: StoreEntity,

    @Relation(entity = OpeningDayEntity::class, parentColumn = "id", entityColumn = "storeId")
    val openingDays: List<@JvmSuppressWildcards OpeningDayWithTimes>
)
