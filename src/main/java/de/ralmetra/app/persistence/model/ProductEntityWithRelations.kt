package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each relation from the key columns named there, and an unmatched list comes back
 * empty. colorVariants and disruptors are other product rows whose aid equals this row's paletteId
 * or disruptorId. shoppingListPosition is null when no position has this aid.
 */
data class ProductEntityWithRelations(
    @Embedded val product: ProductEntity,
    @Relation(
        parentColumn = "product_paletteId",
        entityColumn = "aid"
    )
    val colorVariants: List<ProductEntity>,
    @Relation(
        parentColumn = "product_disruptorId",
        entityColumn = "aid"
    )
    val disruptors: List<ProductEntity>,
    @Relation(
        parentColumn = "ean",
        entityColumn = "productEan"
    )
    val legalProperties: List<ProductLegalPropertyEntity>,
    @Relation(
        parentColumn = "ean",
        entityColumn = "productEan"
    )
    val remoteImages: List<ProductRemoteImageEntity>,
    @Relation(
        parentColumn = "aid",
        entityColumn = "productAid"
    )
    val shoppingListPosition: ShoppingListPositionEntity?,
    @Relation(
        entity = ProductTextEntity::class,
        parentColumn = "ean",
        entityColumn = "productEan"
    )
    val texts: List<ProductTextEntityWithRelations>,
    @Relation(
        parentColumn = "paletteId",
        entityColumn = "promotionEan"
    )
    val coupons: List<PromotionContentEntity>,
    @Relation(
        parentColumn = "aid",
        entityColumn = "categoryId"
    )
    val categories: List<String>
)
