/*
 * Maps cart web DTOs to app models: prices to Money, promotion entries to a sorted list of cart
 * promotions, and basic product info to a cart Product. The member extensions forward to the
 * companion functions, so the same mapping works with or without a factory instance.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.web.cart.model.BasicProductInfoDto
import de.ralmetra.app.web.cart.model.PriceDto
import de.ralmetra.app.web.cart.model.PromotionEntryDto

class CartFactory @Inject constructor() {

    fun PriceDto?.toMoney() = toMoney(this)

    fun List<PromotionEntryDto>?.toPromotions() = toPromotions(this, this@CartFactory)

    /**
     * The product as the cart entry carries it; rating, texts, variants and prices are not part of
     * it. An order increment below 1 counts as 1; stock above 0 is Available, 0 or below is
     * OutOfStock and missing stock data is Unknown.
     */
    fun BasicProductInfoDto.toProduct() = Product(
        ean = ean.orEmpty(),
        name = name.orEmpty(),
        rating = Product.createRating(),
        brand = Product.Brand(formattedBrandName ?: marke.orEmpty(), ""),
        disruptors = emptyList(),
        coupons = emptyList(),
        shopUrl = "",
        isOnShoppingList = false,
        variants = emptyList(),
        variantsNotSelectableDescription = null,
        texts = emptyList(),
        dan = dan?.let(ProductDan::validOrNull),
        images = listOfNotNull(imageUrl?.let { Product.RemoteImage(it, null, null) }),
        energyEfficiency = null,
        legalProperties = legalNotes.orEmpty().map {
            // Each legal note becomes one property. Its type is looked up from the raw type value,
            // and a note with no type passes an empty string to findByValue.
            Product.LegalProperty(
                type = Product.LegalProperty.Type.findByValue(it.type?.value.orEmpty()),
                name = it.name,
                text = it.text,
                popupText = it.popupText,
            )
        },
        alcoholicStrength = alkoholgehalt,
        orderAmountMin = mindestBestellmenge ?: 1,
        orderAmountMax = maximaleBestellmenge ?: 1,
        orderAmountStepSize = (orderIncrement ?: 1).coerceAtLeast(1),
        packagingUnit = verpackungseinheit,
        additionalText = additionalText,
        salesChannel = Product.SalesChannel.NONE,
        shipping = Product.Shipping.Unknown,
        isShippableToStore = filialversandfaehig ?: false,
        stockInfo = stock?.stockLevel
            ?.let { if (it > 0) Product.StockInfo.Available(it) else Product.StockInfo.OutOfStock(null) }
            ?: Product.StockInfo.Unknown,
        priceInfo = null,
        trackingToken = null,
        categories = emptyList(),
    )

    /**
     * The companion holds the mapping logic itself. toPromotions reuses toMoney for every price
     * adjustment, so a promotion without an adjustment carries Money.NO_VALUE.
     */
    companion object {
        // Returns Money.NO_VALUE when either the DTO or its value is null. If only the value is
        // present, the formatted value and currency fall back to empty strings, so a price with a
        // value but no currencyIso still becomes a Money with an empty currency.
        fun toMoney(dto: PriceDto?) = dto?.value
            ?.let {
                Money(
                    value = it,
                    formattedValue = dto.formattedValue.orEmpty(),
                    currency = dto.currencyIso.orEmpty(),
                )
            } ?: Money.NO_VALUE

        // A null list gives an empty result. An entry without orderEntrySortIndex gets index -1.
        // The final order comes from Cart.Promotion's own Comparable ordering, not from the order
        // of the DTO list.
        fun toPromotions(promotions: List<PromotionEntryDto>?, cartFactory: CartFactory) =
            promotions.orEmpty()
                .map { promotion ->
                    Cart.Promotion(
                        index = promotion.orderEntrySortIndex ?: -1,
                        description = promotion.description.orEmpty(),
                        value = toMoney(promotion.priceAdjustment)
                    )
                }
                .sorted()
    }
}
