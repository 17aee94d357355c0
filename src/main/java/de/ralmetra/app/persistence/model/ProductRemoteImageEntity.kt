/*
 * Stores one remote image of a product, keyed by productEan and sortIndex, so a product holds at
 * most one image at each sortIndex.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * NOCASE makes SQLite ignore ASCII case when it compares productEan.
 */
@Entity(
    primaryKeys = [
        "productEan", "sortIndex"
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["ean"],
            childColumns = ["productEan"]
        )
    ]
)
data class ProductRemoteImageEntity(
    val url: String,
    val sortIndex: Int,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val altText: String?,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val note: String?,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val productEan: String,
) {
    // Hashes and prints in the order url, altText, note, sortIndex, productEan.
    override fun hashCode(): Int {
        // Data class equals still compares all five fields, and this hash uses the same five, so
        // equal objects hash alike.
        var result = url.hashCode()
        // A null altText adds 0, so for a null altText this step gives 31 * url.hashCode().
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        // sortIndex goes in as its raw Int value, and the sum wraps on overflow as Int arithmetic
        // does.
        result = 31 * result + sortIndex
        result = 31 * result + productEan.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductRemoteImageEntity(url=$url, altText=$altText, note=$note, sortIndex=$sortIndex, productEan=$productEan)"
}
