/*
 * Stores one titled text of a product. A product holds at most one text per title, and titles that
 * differ only in ASCII case count as the same.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import de.ralmetra.app.android.models.product.Product

@Entity(
    primaryKeys = [
        "productEan", "title"
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["ean"],
            childColumns = ["productEan"]
        )
    ]
)
/**
 * tag may be null, while type is always set.
 */
data class ProductTextEntity(
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val title: String,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val productEan: String,
    val tag: Product.Text.Tag?,
    val sortIndex: Int,
    val isCompletelyVisibleByDefault: Boolean,
    val type: Product.Text.Type,
)
