/*
 * Room row for one from/to time span, linked to its opening day through openingDayId.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OpeningTimeEntity(
    val from: String,
    @PrimaryKey(autoGenerate = true) val id: Long,
    val openingDayId: Long,
    val to: String
) {
    /**
     * Takes from, to, openingDayId in reading order, unlike the primary constructor, and passes id
     * 0 so Room generates the key on insert.
     */
    constructor(from: String, to: String, openingDayId: Long) : this(from, 0L, openingDayId, to)

    // Hash and string form use the order id, from, to, openingDayId.
    override fun hashCode(): Int {
        // Same 31-multiplier folding over all four fields, keeping hashes consistent with the
        // generated equals.
        var result = id.hashCode()
        result = result * 31 + from.hashCode()
        result = result * 31 + to.hashCode()
        return result * 31 + openingDayId.hashCode()
    }

    override fun toString(): String =
        "OpeningTimeEntity(id=$id, from=$from, to=$to, openingDayId=$openingDayId)"
}
