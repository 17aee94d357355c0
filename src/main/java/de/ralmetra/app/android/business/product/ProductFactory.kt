/*
 * Builds the Product model from a ProductEntity in one pass, copying most fields as they are and
 * reshaping nested parts: color variants, HTML text blocks, images, the energy label and shipping.
 * Fields the entity doesn't carry get fixed values: stock info Unknown, no price info or tracking
 * token, and no categories.
 */
package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.business.ProductEntity
import de.ralmetra.android.htmlcomponents.compat.toHtmlCompat
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.shared.Money

object ProductFactory {

    /**
     * Precondition: when shippingOption is null, salesChannel must be set, because it is read with
     * !! and a null there throws NullPointerException.
     */
    fun create(productEntity: ProductEntity, allowVisibilityOfHiddenEntities: Boolean): Product {
        // The rating is always Rateable, and only the first variant group of type COLOR is kept;
        // without one, variants is an empty list.
        return Product(
            ean = productEntity.ean,
            name = productEntity.name,
            rating = Product.Rating.Rateable(
                average = productEntity.rating.average,
                quantity = productEntity.rating.quantity
            ),
            brand = Product.Brand(
                name = productEntity.brand.name,
                url = productEntity.brand.url
            ),
            disruptors = productEntity.disruptors.map { it.text },
            // The entity already holds the current coupon models (matched and sorted by
            // ProductRepository), so allowVisibilityOfHiddenEntities has nothing left to convert.
            coupons = productEntity.coupons,
            shopUrl = productEntity.shopUrl,
            isOnShoppingList = productEntity.isOnShoppingList,
            variants = productEntity
                .variants
                .firstOrNull { it.type == Product.Variant.Type.COLOR.name }
                ?.elements
                ?.map { Product.Variant(it.ean, it.text, it.color) }
                .orEmpty(),
            variantsNotSelectableDescription = productEntity.variantsNotSelectableDescription,
            texts = productEntity.texts.map {
                // Content parts are concatenated with no separator before the HTML conversion, and
                // the tag is the first Tag whose value equals the entity's tag, or null when none
                // does.
                Product.Text(
                    title = it.title,
                    content = it.contents.joinToString(separator = "") { content -> content.text }
                        .toHtmlCompat(useComponents = false, useWebView = true) { },
                    tag = Product.Text.Tag.values().firstOrNull { tag -> tag.getValue() == it.tag },
                    isCompletelyVisibleByDefault = it.isCompletelyVisibleByDefault,
                    type = it.type,
                    assets = it.assets.mapTo(ArrayList()) { asset ->
                        Product.Text.Asset(
                            url = asset.url,
                            altText = asset.altText
                        )
                    }
                )
            },
            dan = ProductDan.validOrNull(productEntity.dan),
            images = productEntity
                .images
                .mapNotNull {
                    // An image without a URL can't be shown and is skipped.
                    it.imageUrl?.let { url ->
                        Product.RemoteImage(
                            imageUrl = url,
                            altText = it.altText,
                            note = it.note
                        )
                    }
                },
            energyEfficiency = productEntity.energyEfficiency?.let {
                // Only the icon URL is carried over; a missing energy label stays null.
                Product.EnergyEfficiency(it.iconUrl)
            },
            legalProperties = productEntity.legalProperties,
            alcoholicStrength = productEntity.alcoholicStrength,
            orderAmountStepSize = productEntity.orderAmountStepSize,
            orderAmountMin = productEntity.orderAmountMin,
            orderAmountMax = productEntity.orderAmountMax,
            packagingUnit = productEntity.packagingUnit,
            additionalText = productEntity.additionalText,
            salesChannel = productEntity.salesChannel,
            shipping = productEntity.shippingOption?.let {
                // An explicit shipping option decides regardless of the sales channel: type
                // EXTERNAL gives External with its cost, and any other type gives Unknown.
                if (it.type == ProductEntity.ShippingOptionEntity.Type.EXTERNAL) {
                    // The cost is always wrapped as euros; no currency is read from the entity.
                    Product.Shipping.External(Money.create("EUR", it.cost))
                } else {
                    Product.Shipping.Unknown
                }
            } ?: when (productEntity.salesChannel!!) {
                // Without a shipping option, ONLINE and BOTH fall back to Standard; for example,
                // salesChannel BOTH with no option gives Shipping.Standard.
                Product.SalesChannel.ONLINE, Product.SalesChannel.BOTH -> {
                    Product.Shipping.Standard
                }
                else -> {
                    // Every other sales channel leaves shipping Unknown.
                    Product.Shipping.Unknown
                }
            },
            isShippableToStore = productEntity.isShippableToStore,
            stockInfo = Product.StockInfo.Unknown,
            priceInfo = null,
            trackingToken = null,
            categories = emptyList()
        )
    }

}
