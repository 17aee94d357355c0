/*
 * Room entity holding store and visibility date windows for promotions. Rows link to a promotion
 * through promotionEan, which is not a unique key, so one ean can have several periods. Indexes on
 * promotionEan, isPromotionWeek and inStoresFrom support lookups by those columns.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Represents a row inside the "promotion_periods" table.
 */
@Entity(
    tableName = "promotion_periods",
    indices = [
        Index(
            value = ["promotionEan"],
            name = "promotionEan",
            unique = false
        ),
        Index(
            value = ["isPromotionWeek"],
            name = "isPromotionWeek",
            unique = false
        )
    ]
)
data class PromotionPeriodEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val promotionEan: String?,
    val isPromotionWeek: Boolean,
    @ColumnInfo(index = true)
    val inStoresFrom: Date?,
    val inStoresUntil: Date?,
    val visibleFrom: Date?,
    val visibleUntil: Date?
) {
    /**
     * Convenience constructor for new rows: it passes 0L as id so that the database generates the
     * key.
     */
    constructor(
        promotionEan: String?,
        isPromotionWeek: Boolean,
        inStoresFrom: Date?,
        inStoresUntil: Date?,
        visibleFrom: Date?,
        visibleUntil: Date?,
    ) : this(
        0L,
        promotionEan,
        isPromotionWeek,
        inStoresFrom,
        inStoresUntil,
        visibleFrom,
        visibleUntil,
    )
}
