package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponEntityWithProductEanMappingAndAttributesAndTexts
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.ProductAttributeEntity
import de.ralmetra.app.persistence.model.ProductCategoryMappingEntity
import de.ralmetra.app.persistence.model.ProductColorVariantEntity
import de.ralmetra.app.persistence.model.ProductColorVariantMappingEntity
import de.ralmetra.app.persistence.model.ProductEntity
import de.ralmetra.app.persistence.model.ProductEntityWithRelations
import de.ralmetra.app.persistence.model.ProductTextCouponMappingEntity
import de.ralmetra.app.persistence.model.ProductTextEntity
import de.ralmetra.app.persistence.model.ProductTextEntityWithRelations
import de.ralmetra.app.persistence.model.RemoteImageEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
abstract class ProductDao : CouponRelatedDao {

    /**
     * The transaction makes the deletes and reinserts below atomic, so a failure partway rolls
     * back and readers never see this ean with its child rows removed but not yet rewritten.
     */
    @Transaction
    open suspend fun upsert(product: ProductEntityWithRelations) {
        val ean = product.product.ean

        insertProduct(product.product)

        insertColorVariants(product.colorVariants)
        // Mappings are dropped before reinserting so variants missing from this upsert no longer
        // link to the base ean. Variant rows themselves are never deleted here, only their links.
        deleteColorVariantMappings(ean)
        // The position comes from list order, so the third variant gets position 2.
        // findColorVariants sorts by it to return variants in the order they were given.
        insertColorVariantMappings(
            product.colorVariants.mapIndexedTo(
                ArrayList<ProductColorVariantMappingEntity>(product.colorVariants.size)
            ) { index, colorVariant ->
                ProductColorVariantMappingEntity(
                    variantEan = colorVariant.ean,
                    baseEan = ean,
                    position = index
                )
            }
        )

        // Each child table below is replaced wholesale for this ean: delete first, then insert the
        // new rows.
        deleteCategories(ean)
        insertCategories(product.legalProperties)

        deleteAttributes(ean)
        insertAttributes(product.disruptors)

        deleteShoppingListPositions(ean)
        insertShoppingListPositions(product.remoteImages)

        // Only product_texts rows are deleted for this ean. The two mapping inserts that follow
        // rely on REPLACE to overwrite rows with the same key.
        deleteTexts(ean)
        insertTexts(product.texts.mapTo(ArrayList<ProductTextEntity>(product.texts.size)) { it.product })
        // All texts' contents are flattened into one list. It is empty when no text has any.
        insertTextAttributes(product.texts.flatMapTo(ArrayList<ProductTextCouponMappingEntity>()) { it.contents })
        insertTextCategories(product.texts.flatMapTo(ArrayList<ProductTextCouponMappingEntity>()) { it.assets })

        // This deletes rows from coupon_product_ean_mappings only. Rows in the coupons table are
        // kept and only overwritten by matching keys on insert.
        deleteCoupons(ean)
        insertCoupons(product.categories)
    }

    /**
     * The transaction gives all the reads below one consistent view. coupons holds every mapped
     * coupon, while categories holds only those with validUntil at or after the current time in
     * milliseconds.
     */
    @Transaction
    open suspend fun findByEan(ean: String): ProductEntityWithRelations? {
        // Returns null without querying any other table when no product row exists for the ean.
        val product = findProduct(ean) ?: return null

        val colorVariants = findColorVariants(ean)
        val legalProperties = findCategories(ean)
        val disruptors = findAttributes(ean)

        val coupons = findCoupons(ean)

        // Each text costs two further queries, keyed by its title and productEan.
        val texts = findTextsByEan(ean).map { text ->
            ProductTextEntityWithRelations(
                product = text,
                contents = findTextCoupons(text.title, text.productEan),
                assets = findTextAttributes(text.title, text.productEan),
            )
        }

        val shoppingListPosition = findShoppingListPositions(ean)

        // Takes the first emission of the observed query, evaluated at the current time
        val categoriesFlow = observeCoupons(ean, System.currentTimeMillis()).first()

        val eanMappings = findEanMappings(ean)

        return ProductEntityWithRelations(
            product = product,
            colorVariants = colorVariants,
            legalProperties = legalProperties,
            disruptors = disruptors,
            coupons = coupons,
            shoppingListPosition = shoppingListPosition,
            texts = texts,
            categories = categoriesFlow,
            remoteImages = eanMappings,
        )
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProduct(product: ProductEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertColorVariants(colorVariants: List<ProductColorVariantEntity>)

    @Query("DELETE FROM product_color_variants_mapping WHERE baseEan = :ean")
    abstract suspend fun deleteColorVariantMappings(ean: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertColorVariantMappings(colorVariantMappings: ArrayList<ProductColorVariantMappingEntity>)

    @Query("DELETE FROM product_attributes WHERE productEan = :ean")
    abstract suspend fun deleteAttributes(ean: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAttributes(attributes: List<ProductAttributeEntity>)

    @Query("DELETE FROM product_categories WHERE productEan = :ean")
    abstract suspend fun deleteCategories(ean: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategories(categories: List<CouponProductEanMappingEntity>)

    @Query("DELETE FROM product_shopping_list_positions WHERE productEan = :ean")
    abstract suspend fun deleteShoppingListPositions(ean: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertShoppingListPositions(positions: List<RemoteImageEntity>)

    @Query("DELETE FROM product_texts WHERE product_ean = :ean")
    abstract suspend fun deleteTexts(ean: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTexts(texts: ArrayList<ProductTextEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTextAttributes(textAttributes: ArrayList<ProductTextCouponMappingEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTextCategories(textCategories: ArrayList<ProductTextCouponMappingEntity>)

    @Query("DELETE FROM coupon_product_ean_mappings WHERE productEan = :ean")
    abstract suspend fun deleteCoupons(ean: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCoupons(coupons: List<CouponEntity>)

    @Query("SELECT * FROM products WHERE ean = :ean LIMIT 1")
    abstract suspend fun findProduct(ean: String): ProductEntity?

    @Query("SELECT * FROM product_texts WHERE product_ean = :ean")
    abstract suspend fun findTextsByEan(ean: String): List<ProductTextEntity>

    @Query(
        """SELECT product_color_variants.* FROM product_color_variants
               INNER JOIN product_color_variants_mapping ON product_color_variants.ean = product_color_variants_mapping.variantEan
               WHERE product_color_variants_mapping.baseEan = :ean
               ORDER BY product_color_variants_mapping.position ASC"""
    )
    abstract suspend fun findColorVariants(ean: String): List<ProductColorVariantEntity>

    @Query("SELECT * FROM product_categories WHERE productEan = :ean")
    abstract suspend fun findCategories(ean: String): List<ProductCategoryMappingEntity>

    @Query("SELECT * FROM product_attributes WHERE productEan = :ean")
    abstract suspend fun findAttributes(ean: String): List<ProductAttributeEntity>

    @Query("SELECT * FROM product_coupons WHERE productEan = :ean")
    abstract fun findEanMappings(ean: String): List<CouponProductEanMappingEntity>

    /**
     * Returns null when no row matches. When several match, only the first row is returned.
     */
    @Query("SELECT * FROM product_shopping_list_positions WHERE productEan = :ean")
    abstract suspend fun findShoppingListPositions(ean: String): ShoppingListPositionEntity?

    @Query(
        """SELECT * FROM product_text_coupon_mapping
                    WHERE title = :title AND productEan = :productEan"""
    )
    abstract suspend fun findTextCoupons(
        title: String,
        productEan: String,
    ): List<ProductTextCouponMappingEntity>

    @Query(
        """SELECT * FROM product_text_asset_mapping
                    WHERE title = :title AND productEan = :productEan
                   ORDER BY title ASC"""
    )
    abstract suspend fun findTextAttributes(
        title: String,
        productEan: String,
    ): List<ProductTextCouponMappingEntity>

    /**
     * There is no validUntil filter here, so expired coupons are included. Rows are ordered by
     * coupon.
     */
    @Query(
        """SELECT coupons.* FROM coupons
                    INNER JOIN coupon_product_ean_mappings ON coupons.coupon = coupon_product_ean_mappings.catalogAssociated
                    WHERE coupon_product_ean_mappings.productEan = :ean
                   ORDER BY coupons.coupon ASC"""
    )
    abstract suspend fun findCoupons(ean: String): List<CouponEntityWithProductEanMappingAndAttributesAndTexts>

    /**
     * now is bound once when the call is made. Later emissions reuse it, so a coupon that expires
     * after the call stays in the list until observeCoupons is called again.
     */
    @Transaction
    @Query(
        """SELECT coupons.* FROM coupons
                    INNER JOIN coupon_product_ean_mappings ON coupons.coupon = coupon_product_ean_mappings.catalogAssociated
                    WHERE coupon_product_ean_mappings.productEan = :ean AND coupons.validUntil >= :now
                   ORDER BY coupons.coupon ASC"""
    )
    abstract fun observeCoupons(ean: String, now: Long): Flow<List<CouponEntity>>

}
