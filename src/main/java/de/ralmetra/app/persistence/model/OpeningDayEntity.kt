package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OpeningDayEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val storeId: Long,
    val days: String,
    val extra: Boolean
) {
    /**
     * Passing id 0 lets Room's autoGenerate assign a new key on insert, so callers build rows from
     * store data alone.
     */
    constructor(days: String, extra: Boolean, storeId: Long) : this(0, storeId, days, extra)

    // Hash and string form use the order id, days, extra, storeId.
    override fun hashCode(): Int {
        // Same 31-multiplier folding as the other entities, over all four fields.
        var result = id.hashCode()
        result = result * 31 + days.hashCode()
        result = result * 31 + extra.hashCode()
        return result * 31 + storeId.hashCode()
    }

    override fun toString(): String =
        "OpeningDayEntity(id=$id, days=$days, extra=$extra, storeId=$storeId)"
}
