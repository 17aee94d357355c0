/*
 * Holds a product's data as immutable value types: one top-level class plus nested types for
 * rating, brand, disruptors, variants, texts, images and shipping. It implements
 * HasLegalProperties by overriding legalProperties, so code that works on that interface can read
 * a product's legal properties. The nested types only hold data. Equality, hashing and copy come
 * from the data class contract.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.HasLegalProperties
import de.ralmetra.app.android.models.product.Product
import java.math.BigDecimal

data class ProductEntity (
    val ean: String,
    val name: String,
    val shopUrl: String,
    val variantsNotSelectableDescription: String?,
    val dan: String,
    val energyEfficiency: EnergyEfficiencyEntity?,
    val alcoholicStrength: String?,
    val rating: RatingEntity,
    val brand: BrandEntity,
    val disruptors: List<DisruptorEntity>,
    val variants: List<VariantEntity>,
    val texts: List<TextEntity>,
    val images: List<RemoteImageEntity>,
    override val legalProperties: List<Product.LegalProperty>,
    val isOnShoppingList: Boolean,
    val coupons: List<Coupon>,
    val orderAmountStepSize: Int,
    val orderAmountMin: Int,
    val orderAmountMax: Int,
    val packagingUnit: String?,
    val additionalText: String?,
    val salesChannel: Product.SalesChannel,
    val shippingOption: ShippingOptionEntity?,
    val isShippableToStore: Boolean
) : HasLegalProperties {

    /**
     * The empty companion object lets extension functions, such as factories, be declared on
     * ProductEntity.Companion and called as ProductEntity.someFunction().
     */
    companion object

    data class RatingEntity(
        val average: Float,
        val quantity: Int
    )

    data class EnergyEfficiencyEntity(
        val iconUrl: String
    )

    data class BrandEntity(
        val name: String,
        val url: String
    )

    data class DisruptorEntity(
        val text: String
    )

    data class VariantEntity(
        val type: String,
        val elements: List<Element>
    ) {
        /**
         * Each element has its own ean, separate from the enclosing product's ean, and an optional
         * color.
         */
        data class Element(
            val ean: String,
            val color: String?,
            val text: String
        )
    }

    data class TextEntity(
        val tag: String?,
        val title: String,
        val isCompletelyVisibleByDefault: Boolean,
        val type: Product.Text.Type,
        val contents: List<Content>,
        val assets: List<Asset>
    ) {
        data class Content(
            val text: String
        )

        data class Asset(
            val url: String,
            val altText: String
        )
    }

    data class RemoteImageEntity(
        val imageUrl: String?,
        val altText: String?,
        val note: String?
    )

    /**
     * cost is a BigDecimal, so the exact decimal amount is kept with no binary floating-point
     * rounding.
     */
    data class ShippingOptionEntity(val type: Type, val cost: BigDecimal) {
        /**
         * Each constant carries a separate string value. For EXTERNAL this differs from the
         * constant name, so looking up by value and looking up by name give different results.
         */
        enum class Type(val value: String) {
            UNKNOWN("UNKNOWN"),
            EXTERNAL("FREMDVERSAND")
        }
    }
}
