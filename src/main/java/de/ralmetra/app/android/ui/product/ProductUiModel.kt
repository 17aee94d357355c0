/*
 * Holds a parcelable snapshot of one product ready for display, and exposes ean, name, brand and
 * trackingToken through ProductTrackable. The companion's fromProduct flattens a domain Product
 * into it: it takes the first image, turns the matching variant and the variant list into
 * VariantModel values, checks the ean against the shopping-list eans, and builds the price,
 * add-to-cart and coupon-disruptor models through their own factories. Being a data class, its
 * equality covers every field, and the list item wrapper builds its own equality on that.
 */
package de.ralmetra.app.android.ui.product

import android.os.Parcelable
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.Product.Rating
import de.ralmetra.app.android.models.product.Product.SalesChannel
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.product.findMatchingVariant
import de.ralmetra.tracking.models.ProductTrackable
import kotlinx.parcelize.Parcelize

@Deprecated("")
@Parcelize
data class ProductUiModel(
    override val ean: String,
    override val name: String,
    override val brand: String,
    val dan: ProductDan?,
    val salesChannel: SalesChannel,
    val packagingUnit: String?,
    val imageUrl: String?,
    val imageContentDescription: String?,
    val rating: Rating,
    val disruptors: List<String>,
    val selectedVariant: VariantModel?,
    val variants: List<VariantModel>,
    val isOnShoppingList: Boolean,
    val addToCartModel: ProductAddToCartModel,
    val legalProperties: List<Product.LegalProperty>,
    val energyEfficiencyUrl: String?,
    val priceModel: ProductPriceModel,
    val coupons: List<Coupon>,
    val couponDisruptorState: CouponDisruptorState,
    override val trackingToken: String?
) : Parcelable, ProductTrackable {

    companion object {
        /**
         * Needs the eans currently on the shopping list so isOnShoppingList can be set by a
         * membership test, which scans that list linearly; an empty list yields false.
         */
        fun fromProduct(
            product: Product,
            allEansInShoppingList: List<String>,
            priceInfoFactory: PriceInfoFactory
        ): ProductUiModel {
            // Null when the product has no priceInfo, and that null is still passed to
            // ProductPriceModel.create rather than stopping the mapping.
            val priceInfo = product
                .priceInfo
                ?.let(priceInfoFactory::createPriceInfoFromProductPrice)

            // Image url and alt text both come from the first image, so a product without images
            // gets null for both. findMatchingVariant runs twice, once for selectedVariant and
            // once to mark the match in variants.
            return ProductUiModel(
                ean = product.ean,
                name = product.name,
                dan = product.dan,
                brand = product.brand.name,
                packagingUnit = product.packagingUnit,
                salesChannel = product.salesChannel,
                imageUrl = product.images
                    .firstOrNull()
                    ?.imageUrl,
                imageContentDescription = product.images
                    .firstOrNull()
                    ?.altText,
                rating = product.rating,
                disruptors = product.disruptors,
                selectedVariant = product
                    .findMatchingVariant()
                    ?.let { VariantModel.fromVariant(it, true) },
                variants = VariantModel.fromVariants(product.variants, product.findMatchingVariant()),
                isOnShoppingList = product.ean in allEansInShoppingList,
                addToCartModel = product
                    .run(ProductAddToCartModel::fromProduct),
                legalProperties = product.legalProperties,
                energyEfficiencyUrl = product.energyEfficiency?.iconUrl,
                priceModel = product
                    .run { ProductPriceModel.create(product, priceInfo) },
                coupons = product.coupons,
                couponDisruptorState = product
                    .run {
                        // Inside run the receiver is product, so ean here resolves to product.ean,
                        // wrapped as ProductEan.
                        CouponDisruptorState.create(ProductEan(ean), product.coupons)
                    },
                trackingToken = product.trackingToken
            )
        }
    }
}
