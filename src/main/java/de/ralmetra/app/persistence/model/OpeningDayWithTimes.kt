/*
 * Room relation result pairing one opening day with every OpeningTimeEntity whose openingDayId
 * equals that day's id.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

data class OpeningDayWithTimes(
    @Embedded
    val day: OpeningDayEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "openingDayId"
    )
    val times: List<OpeningTimeEntity>
)
