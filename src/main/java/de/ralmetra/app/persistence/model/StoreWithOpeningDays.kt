package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * openingDays holds the OpeningDay rows whose stateId equals this store's id. JvmSuppressWildcards
 * keeps the Java type as List<OpeningDay>.
 */
data class StoreWithOpeningDays(
    @Embedded
    val store: StoreEntity,

    @Relation(entity = OpeningDay::class, parentColumn = "id", entityColumn = "stateId")
    val openingDays: List<@JvmSuppressWildcards OpeningDay>
)
