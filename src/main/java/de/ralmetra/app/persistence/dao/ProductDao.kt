/*
 * Stores a product together with its related rows in several tables, and reads them back as one
 * ProductEntityWithRelations. upsert keeps the product row and rewrites each child list for its
 * ean, running the delete-then-insert pairs in one transaction. findByEan reads the product row
 * first, then each child list by ean. Each child read is ordered by a sort_index column, except
 * categories, coupons and the shopping list position.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import de.ralmetra.app.persistence.model.CategoryEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.persistence.model.ProductColorVariantEntity
import de.ralmetra.app.persistence.model.ProductColorVariantMappingEntity
import de.ralmetra.app.persistence.model.ProductDisruptorEntity
import de.ralmetra.app.persistence.model.ProductEntity
import de.ralmetra.app.persistence.model.ProductEntityWithRelations
import de.ralmetra.app.persistence.model.ProductLegalPropertyEntity
import de.ralmetra.app.persistence.model.ProductRemoteImageEntity
import de.ralmetra.app.persistence.model.ProductTextAssetEntity
import de.ralmetra.app.persistence.model.ProductTextContentEntity
import de.ralmetra.app.persistence.model.ProductTextEntity
import de.ralmetra.app.persistence.model.ProductTextEntityWithRelations
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity

@Dao
abstract class ProductDao : CouponRelatedDao {

    /**
     * All deletes and inserts share one transaction, so an exception in any insert rolls the whole
     * write back. Readers never see a product with its child rows half replaced.
     */
    @Transaction
    open suspend fun upsert(product: ProductEntityWithRelations) {
        val ean = product.product.ean

        // An upsert inserts the row, or updates an existing row for the key in place, without
        // deleting it first.
        insertProduct(product.product)

        // Variant rows are upserted and never deleted here; only this product's mapping rows are
        // cleared and rewritten. A variant dropped from the list therefore stays in
        // product_color_variants, but findColorVariants no longer returns it for this ean.
        insertColorVariants(product.colorVariants)
        deleteColorVariantMappings(ean)
        // The sort index comes from list order, so the third variant gets index 2.
        // findColorVariants sorts by it to return variants in the order they were given.
        insertColorVariantMappings(
            product.colorVariants.mapIndexedTo(
                ArrayList<ProductColorVariantMappingEntity>(product.colorVariants.size)
            ) { index, colorVariant ->
                ProductColorVariantMappingEntity(
                    variantEan = colorVariant.ean,
                    productEan = ean,
                    sortIndex = index
                )
            }
        )

        // Each child table is cleared for this ean before the new list goes in, so rows missing
        // from the new list disappear and the plain inserts do not collide with old rows. The
        // inserted rows carry their own product_ean. They should match ean, because only that
        // ean's old rows are deleted first.
        deleteLegalProperties(ean)
        insertLegalProperties(product.legalProperties)

        deleteDisruptors(ean)
        insertDisruptors(product.disruptors)

        deleteRemoteImages(ean)
        insertRemoteImages(product.remoteImages)

        // Deleting product_texts rows cascades to their contents and assets.
        deleteTexts(ean)
        // Text rows go in before their contents and assets, which point at them by text title and
        // ean.
        insertTexts(product.texts.mapTo(ArrayList<ProductTextEntity>(product.texts.size)) { it.text })
        insertTextContents(product.texts.flatMapTo(ArrayList<ProductTextContentEntity>()) { it.contents })
        insertTextAssets(product.texts.flatMapTo(ArrayList<ProductTextAssetEntity>()) { it.assets })

        // Unlike the other child lists, categories are written with @Upsert, so a list that
        // repeats a key updates that row instead of aborting.
        deleteCategories(ean)
        insertCategories(product.categories)
    }

    /**
     * The transaction gives all the reads below one consistent view. coupons holds every coupon
     * mapped to the ean, expired ones included.
     */
    @Transaction
    open suspend fun findByEan(ean: String): ProductEntityWithRelations? {
        // Returns null with no further queries when the product row is missing, even if child rows
        // exist for the ean.
        val product = findProduct(ean) ?: return null

        // Runs two queries per text, so three texts cost six extra reads.
        val texts = findTextsByEan(ean).map { text ->
            ProductTextEntityWithRelations(
                text = text,
                contents = findTextContents(text.title, text.productEan),
                assets = findTextAssets(text.title, text.productEan),
            )
        }

        // shoppingListPosition is null when no shopping_list_positions row has this ean.
        return ProductEntityWithRelations(
            product = product,
            colorVariants = findColorVariants(ean),
            disruptors = findDisruptors(ean),
            legalProperties = findLegalProperties(ean),
            remoteImages = findRemoteImages(ean),
            shoppingListPosition = findShoppingListPosition(ean),
            texts = texts,
            coupons = findCoupons(ean),
            categories = findCategories(ean),
        )
    }

    @Upsert
    abstract suspend fun insertProduct(product: ProductEntity)

    @Upsert
    abstract suspend fun insertColorVariants(colorVariants: List<ProductColorVariantEntity>)

    @Query("delete from product_color_variant_mappings where product_ean=?")
    abstract suspend fun deleteColorVariantMappings(ean: String)

    @Insert
    abstract suspend fun insertColorVariantMappings(colorVariantMappings: ArrayList<ProductColorVariantMappingEntity>)

    @Query("delete from product_legal_properties where product_ean=?")
    abstract suspend fun deleteLegalProperties(ean: String)

    @Insert
    abstract suspend fun insertLegalProperties(legalProperties: List<ProductLegalPropertyEntity>)

    @Query("delete from product_disruptors where product_ean=?")
    abstract suspend fun deleteDisruptors(ean: String)

    @Insert
    abstract suspend fun insertDisruptors(disruptors: List<ProductDisruptorEntity>)

    @Query("delete from product_remote_images where product_ean=?")
    abstract suspend fun deleteRemoteImages(ean: String)

    @Insert
    abstract suspend fun insertRemoteImages(remoteImages: List<ProductRemoteImageEntity>)

    @Query("delete from product_texts where product_ean=?")
    abstract suspend fun deleteTexts(ean: String)

    @Insert
    abstract suspend fun insertTexts(texts: ArrayList<ProductTextEntity>)

    @Insert
    abstract suspend fun insertTextContents(contents: ArrayList<ProductTextContentEntity>)

    @Insert
    abstract suspend fun insertTextAssets(assets: ArrayList<ProductTextAssetEntity>)

    @Query("delete from categories where product_ean=?")
    abstract suspend fun deleteCategories(ean: String)

    @Upsert
    abstract suspend fun insertCategories(categories: List<CategoryEntity>)

    /**
     * Null when no row has this ean.
     */
    @Query("select * from products where ean=?")
    abstract suspend fun findProduct(ean: String): ProductEntity?

    @Query("select * from product_texts where product_ean=? order by sort_index")
    abstract suspend fun findTextsByEan(ean: String): List<ProductTextEntity>

    /**
     * Contents and assets are looked up by the pair of text title and product ean.
     */
    @Query("select * from product_text_contents where text_title=? and text_ean=? order by sort_index")
    abstract suspend fun findTextContents(title: String, productEan: String): List<ProductTextContentEntity>

    @Query("select * from product_text_assets where text_title=? and text_ean=? order by sort_index")
    abstract suspend fun findTextAssets(title: String, productEan: String): List<ProductTextAssetEntity>

    @Query(
        """select product_color_variants.* from product_color_variants
               inner join product_color_variant_mappings on product_color_variants.ean = product_color_variant_mappings.variant_ean
               where product_color_variant_mappings.product_ean=?
               order by product_color_variant_mappings.sort_index"""
    )
    /**
     * The inner join drops variants that have no mapping for this ean. The order comes from the
     * mapping's sort_index, not from the variant row.
     */
    abstract suspend fun findColorVariants(ean: String): List<ProductColorVariantEntity>

    @Query("select * from product_legal_properties where product_ean=? order by sort_index")
    abstract suspend fun findLegalProperties(ean: String): List<ProductLegalPropertyEntity>

    @Query("select * from product_disruptors where product_ean=? order by sort_index")
    abstract suspend fun findDisruptors(ean: String): List<ProductDisruptorEntity>

    @Query("select * from product_remote_images where product_ean=? order by sort_index")
    abstract suspend fun findRemoteImages(ean: String): List<ProductRemoteImageEntity>

    /**
     * There is no order by here, so the list order is whatever SQLite returns.
     */
    @Query("select * from categories where product_ean=?")
    abstract suspend fun findCategories(ean: String): List<CategoryEntity>

    /**
     * If several rows share the ean, Room returns only the first row of the result.
     */
    @Query("select * from shopping_list_positions where ean=?")
    abstract suspend fun findShoppingListPosition(ean: String): ShoppingListPositionEntity?

    /**
     * There is no validity filter here, so expired coupons are included.
     */
    @Transaction
    @Query(
        """select coupons.* from coupons
                    inner join coupon_product_ean_mappings on coupons.id = coupon_product_ean_mappings.coupon_id
                    where coupon_product_ean_mappings.product_ean=?"""
    )
    /**
     * Because of the inner join, a coupon mapped to this ean by two mapping rows appears twice in
     * the list.
     */
    abstract suspend fun findCoupons(ean: String): List<CouponWithProductEanMappings>
}
