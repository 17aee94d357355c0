/*
 * Stores a promotion headline and text. There is at most one row per promotionEan, and a foreign
 * key ties promotionEan to the paletteId column of ProductEntity.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    primaryKeys = ["promotionEan"],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["paletteId"],
            childColumns = ["promotionEan"]
        )
    ]
)
/**
 * headline and text are non-null, so every row needs both of them.
 */
data class PromotionContentEntity(
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val headline: String,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val text: String,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val promotionEan: String,
)
