/*
 * Room entity for the promotions table, with one row per promotion keyed by its ean. Prices and
 * sizes are stored as nullable strings, while flags and promotionType are plain ints. The
 * companion helper derives a copy that differs only in origin.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ralmetra.app.android.models.promotion.Origin

/**
 * Represents a row inside the "promotions" table.
 */
@Entity(tableName = "promotions")
data class PromotionEntity(
    @PrimaryKey
    val ean: String,
    val basicPrice: String?,
    val brand: String?,
    val brandImageUrl: String?,
    val brandUrl: String?,
    val description: String?,
    val eegDataSheetUrl: String?,
    val eegImageDetailsUrl: String?,
    val eegImageLeftUrl: String?,
    val eegImageRightUrl: String?,
    val flags: Int,
    @ColumnInfo(defaultValue = "0")
    val isIdeenwelt: Boolean,
    val imageUrl: String?,
    val name: String?,
    val onlineShopUrl: String?,
    val origin: Origin,
    val originalPrice: String?,
    val price: String?,
    val promotionType: Int,
    val size: String?,
    val isSuperSparTipp: Boolean
) {
    /**
     * The suppression applies to the companion object, whose helper passes all 21 constructor
     * arguments by position.
     */
    @Suppress("LongParameterList")
    companion object {
        /**
         * Returns a new entity with every field of entity except origin, leaving the input
         * unchanged, so it matches entity.copy(origin = origin). The arguments follow constructor
         * order, so adding or reordering a property means updating this list too, or values shift
         * into the wrong fields.
         */
        @JvmStatic
        fun withOrigin(
            entity: PromotionEntity,
            origin: Origin
        ) =
            PromotionEntity(
                entity.ean,
                entity.basicPrice,
                entity.brand,
                entity.brandImageUrl,
                entity.brandUrl,
                entity.description,
                entity.eegDataSheetUrl,
                entity.eegImageDetailsUrl,
                entity.eegImageLeftUrl,
                entity.eegImageRightUrl,
                entity.flags,
                entity.isIdeenwelt,
                entity.imageUrl,
                entity.name,
                entity.onlineShopUrl,
                origin,
                entity.originalPrice,
                entity.price,
                entity.promotionType,
                entity.size,
                entity.isSuperSparTipp
            )
    }
}
