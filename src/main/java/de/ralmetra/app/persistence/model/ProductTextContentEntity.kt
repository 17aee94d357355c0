/*
 * Stores one text block of a product text, keyed by textEan, textTitle and sortIndex and tied to
 * the productEan, title key of ProductTextEntity.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    primaryKeys = [
        "textEan", "textTitle", "sortIndex"
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductTextEntity::class,
            parentColumns = ["productEan", "title"],
            childColumns = ["textEan", "textTitle"]
        )
    ]
)
/**
 * Only sortIndex tells apart blocks that belong to the same text.
 */
data class ProductTextContentEntity(
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val text: String,
    val sortIndex: Int,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val textTitle: String,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val textEan: String,
)
