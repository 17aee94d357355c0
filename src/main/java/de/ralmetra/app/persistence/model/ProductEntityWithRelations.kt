package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room fills each relation from the key columns named there, and an unmatched list comes back
 * empty. colorVariants are joined through product_color_variant_mappings, coupons through
 * coupon_product_ean_mappings. shoppingListPosition is null when no position has this ean.
 */
data class ProductEntityWithRelations(
    @Embedded val product: ProductEntity,
    @Relation(
        entity = ProductColorVariantEntity::class,
        parentColumn = "ean",
        entityColumn = "ean",
        associateBy = Junction(ProductColorVariantMappingEntity::class, parentColumn = "product_ean", entityColumn = "variant_ean")
    )
    val colorVariants: List<ProductColorVariantEntity>,
    @Relation(
        parentColumn = "ean",
        entityColumn = "product_ean"
    )
    val disruptors: List<ProductDisruptorEntity>,
    @Relation(
        parentColumn = "ean",
        entityColumn = "product_ean"
    )
    val legalProperties: List<ProductLegalPropertyEntity>,
    @Relation(
        parentColumn = "ean",
        entityColumn = "product_ean"
    )
    val remoteImages: List<ProductRemoteImageEntity>,
    @Relation(
        parentColumn = "ean",
        entityColumn = "ean"
    )
    val shoppingListPosition: ShoppingListPositionEntity?,
    @Relation(
        entity = ProductTextEntity::class,
        parentColumn = "ean",
        entityColumn = "product_ean"
    )
    val texts: List<ProductTextEntityWithRelations>,
    @Relation(
        entity = CouponEntity::class,
        parentColumn = "ean",
        entityColumn = "id",
        associateBy = Junction(CouponProductEanMappingEntity::class, parentColumn = "product_ean", entityColumn = "coupon_id")
    )
    val coupons: List<CouponWithProductEanMappings>,
    @Relation(
        parentColumn = "ean",
        entityColumn = "product_ean"
    )
    val categories: List<CategoryEntity>
)
