/*
 * Stores one asset of a product text, such as an image URL. Its key is textEan, textTitle and
 * sortIndex, and the pair textEan, textTitle must match the productEan, title key of a
 * ProductTextEntity.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite foreign key pairs the columns by position: textEan goes with productEan and
 * textTitle goes with title.
 */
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
data class ProductTextAssetEntity(
    val url: String,
    val sortIndex: Int,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val altText: String?,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val textTitle: String,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val textEan: String,
) {
    // Hashes and prints in the order url, altText, sortIndex, textTitle, textEan.
    override fun hashCode(): Int {
        // Equals still compares all five fields, and these five steps cover the same fields, so
        // equal objects get equal hashes.
        var result = url.hashCode()
        // A null altText adds 0 at this step.
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + sortIndex
        result = 31 * result + textTitle.hashCode()
        result = 31 * result + textEan.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductTextAssetEntity(url=$url, altText=$altText, sortIndex=$sortIndex, textTitle=$textTitle, textEan=$textEan)"
}
