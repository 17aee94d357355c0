package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.Index

/**
 * Represents a row inside the "promotion_images" table. promotionEan
 * refers to the ean of a promotion.
 */
@Entity(
    tableName = "promotion_images",
    primaryKeys = ["imageUrl", "promotionEan"],
    indices = [
        Index(
            value = ["imageUrl"],
            name = "imageUrl",
            unique = false
        ),
    ]
)
/**
 * The composite key lets one image URL belong to several promotions, which is why the imageUrl
 * index is not unique.
 */
data class PromotionImageEntity(
    val imageUrl: String,
    val promotionEan: String,
)
