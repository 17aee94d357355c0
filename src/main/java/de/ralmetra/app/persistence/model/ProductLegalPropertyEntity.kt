/*
 * Stores one legal property of a product. Its key is product ean, type and sortIndex, and
 * productEan is tied by a foreign key to ProductEntity.ean.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import de.ralmetra.app.android.models.product.Product

/**
 * Two properties of the same type on one product need different sortIndex values, and no onDelete
 * action is declared.
 */
@Entity(
    primaryKeys = [
        "productEan", "type", "sortIndex"
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["ean"],
            childColumns = ["productEan"]
        )
    ]
)
data class ProductLegalPropertyEntity(
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val name: String?,
    val text: String?,
    val popupText: String?,
    val type: Product.LegalProperty.Type,
    val sortIndex: Int,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val productEan: String,
)
