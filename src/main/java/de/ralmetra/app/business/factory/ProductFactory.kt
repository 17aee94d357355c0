/*
 * Builds the app's Product domain model from two sources: a locally stored product with its
 * related rows, and a product object from the search API. The instance method create reads the
 * current remote-config state once to decide how product texts are mapped. It converts coupons
 * through the injected CouponFactory and sorts them. It leaves stock, price and tracking unset.
 * The companion function toProduct needs no injected dependencies: it maps the API fields
 * directly, fills fields the API object lacks with empty or default values, and translates the API
 * enums into domain enums.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.business.util.sortCoupons
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.persistence.model.ProductEntityWithRelations
import de.ralmetra.app.web.searchv2.LegalNoteDto
import de.ralmetra.app.web.searchv2.ProductDto
import de.ralmetra.app.web.searchv2.PriceSetDto
import de.ralmetra.toolbox.android.text.Strings
import kotlinx.coroutines.flow.first

/**
 * Only create uses the two injected dependencies; toProduct in the companion can be called without
 * an instance.
 */
class ProductFactory @Inject constructor(
    private val couponFactory: CouponFactory,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
) {

    /**
     * Suspends until the repository's state flow yields a value, then uses only that first value,
     * so each call maps texts with the config current at that moment.
     */
    @Suppress("SpellCheckingInspection")
    suspend fun create(
        entityWithRelations: ProductEntityWithRelations,
        sorting: CouponSorting
    ): Product {
        val dbProduct = entityWithRelations.product
        val config = familyAndFriendsRepository.state.first()
        // The same flag is passed to every text mapping of this product.
        val flagEnabled = config.features.useAndroidHtmlComponents
        // The step size is raised to at least 1, so a stored 0 or -2 becomes 1. isOnShoppingList
        // is true whenever a shopping-list position row exists. Stock is Unknown and price and
        // tracking token are null, because they are not read from the entity here.
        return Product(
            ean = dbProduct.ean,
            name = dbProduct.name,
            rating = Product.createRating(
                average = dbProduct.rating.average.toFloat(),
                quantity = dbProduct.rating.quantity,
                isRateable = dbProduct.rateable
            ),
            brand = dbProduct.brand.toDomainModel(),
            disruptors = entityWithRelations.disruptors.map { it.toDomainModel() },
            coupons = entityWithRelations.coupons.map(couponFactory::toCouponFromEntity).sortCoupons(sorting),
            shopUrl = dbProduct.shopUrl,
            isOnShoppingList = entityWithRelations.shoppingListPosition != null,
            variants = entityWithRelations.colorVariants.map { it.toDomainModel() },
            variantsNotSelectableDescription = dbProduct.variantsNotSelectableDescription,
            texts = entityWithRelations.texts.map { it.toDomainModel(flagEnabled) },
            dan = ProductDan.validOrNull(dbProduct.dan),
            images = entityWithRelations.remoteImages.map { it.toDomainModel() },
            energyEfficiency = dbProduct.energyEfficiency?.toDomainModel(),
            legalProperties = entityWithRelations.legalProperties.map { it.toDomainModel() },
            alcoholicStrength = dbProduct.alcoholicStrength,
            orderAmountStepSize = dbProduct.orderAmountStepSize.coerceAtLeast(1),
            orderAmountMin = dbProduct.orderAmountMin,
            orderAmountMax = dbProduct.orderAmountMax,
            packagingUnit = dbProduct.packagingUnit,
            additionalText = dbProduct.additionalText,
            salesChannel = dbProduct.salesChannel,
            shipping = dbProduct.shippingOption.toDomainModel(dbProduct.salesChannel),
            isShippableToStore = dbProduct.isShippableToStore,
            stockInfo = Product.StockInfo.Unknown,
            priceInfo = null,
            trackingToken = null,
            categories = entityWithRelations.categories.map { it.toDomainModel() },
        )
    }

    companion object {
        /**
         * Fields the API object does not provide get fixed defaults: an empty shop URL, no texts,
         * no categories, Unknown shipping and not shippable to store. The brand gets an empty
         * second value, and only the first variant group of type "COLOR" is used. A blank image
         * URL yields an empty image list, otherwise exactly one image. The step size is at least
         * 1, and the packaging unit is the formatted amount, a space and the unit.
         */
        fun toProduct(dto: ProductDto, couponModels: List<Coupon>): Product =
            Product(
                ean = dto.ean,
                name = dto.name,
                rating = Product.createRating(
                    average = dto.rating.average.toFloat(),
                    quantity = dto.rating.count,
                    isRateable = dto.rating.isRateable,
                ),
                brand = dto.brandName?.let { Product.Brand(it, "") } ?: Product.Brand.EMPTY,
                disruptors = dto.disruptors.map { it.text },
                coupons = couponModels,
                shopUrl = "",
                isOnShoppingList = false,
                variants = (dto.variants.firstOrNull { it.type == "COLOR" }?.elements ?: emptyList())
                    .map { Product.Variant(it.ean, it.text, it.color) },
                variantsNotSelectableDescription = null,
                texts = emptyList(),
                dan = ProductDan.validOrNull(dto.dan),
                images = listOfNotNull(
                    dto.image.url.ifBlank { null }?.let { Product.RemoteImage(it, dto.image.altText, null) }
                ),
                energyEfficiency = dto.energyEfficiency?.image?.url?.let { Product.EnergyEfficiency(it) },
                legalProperties = dto.legalNotes.map { property ->
                    val mappedType = when (property.type) {
                        // Each API legal-note type maps to one domain type, and the mapping is not
                        // always one to one by name.
                        LegalNoteDto.Type.BIOCIDE -> Product.LegalProperty.Type.BIOCIDE
                        // BREASTFEEDING becomes BABY_NOTE.
                        LegalNoteDto.Type.BREASTFEEDING -> Product.LegalProperty.Type.BABY_NOTE
                        LegalNoteDto.Type.MEDICAL_PRODUCT -> Product.LegalProperty.Type.MEDICAL_PRODUCT
                        LegalNoteDto.Type.NUTRITIONAL_SUPPLEMENT -> Product.LegalProperty.Type.NUTRITIONAL_SUPPLEMENT
                        LegalNoteDto.Type.ADULTS_ONLY -> Product.LegalProperty.Type.ADULTS_ONLY
                        // An unrecognised API value is shown as a warning note instead of being
                        // dropped.
                        LegalNoteDto.Type.UNKNOWN_DEFAULT_OPEN_API,
                        LegalNoteDto.Type.WARNING_NOTES,
                        -> Product.LegalProperty.Type.WARNING_NOTES
                    }
                    // The third constructor argument is always null for notes that come from the
                    // API.
                    Product.LegalProperty(mappedType, property.name, null, property.popupText)
                },
                alcoholicStrength = null,
                orderAmountMin = dto.minOrderAmount,
                orderAmountMax = dto.maxOrderAmount,
                orderAmountStepSize = maxOf(1, dto.orderIncrement),
                packagingUnit = dto.basePricePackagingDetails?.packagingUnit?.let { "${Strings.formatNumber(it.amount)} ${it.unit}" },
                additionalText = dto.additionalProductContent,
                salesChannel = when (dto.salesChannel) {
                    ProductDto.SalesChannel.ONLINE -> Product.SalesChannel.ONLINE
                    ProductDto.SalesChannel.BOTH -> Product.SalesChannel.BOTH
                    // STORE maps to FILIALE.
                    ProductDto.SalesChannel.STORE -> Product.SalesChannel.FILIALE
                    ProductDto.SalesChannel.NONE -> Product.SalesChannel.NONE
                    // An unrecognised sales channel stays distinguishable as UNKNOWN.
                    ProductDto.SalesChannel.UNKNOWN_DEFAULT_OPEN_API -> Product.SalesChannel.UNKNOWN
                },
                stockInfo = when (dto.stockLevelStatus) {
                    // No count is read from the API status, so an in-stock product gets
                    // Long.MAX_VALUE as its available amount.
                    ProductDto.StockLevelStatus.IN_STOCK -> Product.StockInfo.Available(Long.MAX_VALUE)
                    // Out-of-stock products carry a null value, since the status gives nothing
                    // more.
                    ProductDto.StockLevelStatus.NO_STOCK -> Product.StockInfo.OutOfStock(null)
                    ProductDto.StockLevelStatus.SOON_AVAILABLE -> Product.StockInfo.SoonAvailable
                    ProductDto.StockLevelStatus.UNKNOWN_DEFAULT_OPEN_API -> Product.StockInfo.Unknown
                },
                priceInfo = dto.price?.let { price ->
                    Product.PriceInfo(
                        price = price.retailPrice.amount.toDouble(),
                        strikePrice = price.strikethroughPrice?.amount?.toDouble(),
                        isStrikePriceSuggestedPrice = false,
                        basePrice = dto.basePricePackagingDetails?.basePriceInfo?.basePrice?.amount?.toDouble(),
                        currency = price.retailPrice.currency,
                        basePriceSize = dto.basePricePackagingDetails?.basePriceInfo?.size,
                        basePriceUnit = dto.basePricePackagingDetails?.basePriceInfo?.unit,
                        promotionLabel = when (price.promotionLabel) {
                            // Price info exists only when dto.price is present. The amounts become
                            // Doubles, and base-price fields are null when the packaging details
                            // are missing. isStrikePriceSuggestedPrice is always false. Both plain
                            // and unrecognised labels give no promotion label.
                            PriceSetDto.PromotionLabel.NO_PROMOTION,
                            PriceSetDto.PromotionLabel.UNKNOWN_DEFAULT_OPEN_API,
                            -> null

                            // The labels are fixed literal strings, not looked up from resources.
                            PriceSetDto.PromotionLabel.PROMOTION -> "Aktion"
                            PriceSetDto.PromotionLabel.ONLINE_PROMOTION -> "Online-Aktion"
                        },
                    )
                },
                shipping = Product.Shipping.Unknown,
                isShippableToStore = false,
                trackingToken = dto.trackingToken,
                categories = emptyList(),
            )
    }
}
