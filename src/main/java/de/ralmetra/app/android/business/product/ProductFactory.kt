package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.business.ProductEntity
import de.ralmetra.app.android.business.coupon.CouponFactory
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.shared.Money

object ProductFactory {

    fun create(productEntity: ProductEntity, allowVisibilityOfHiddenEntities: Boolean): Product {
        // stockInfo always starts as Unknown here and is never derived from the entity.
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
            coupons = productEntity.coupons.map {
                // allowVisibilityOfHiddenEntities is used only for coupon conversion and has no
                // effect on the other fields.
                CouponFactory.toCouponVO(it, allowVisibilityOfHiddenEntities)
            },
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
                // Content parts are concatenated with no separator. An unrecognised tag key leaves
                // tag null instead of failing.
                Product.Text(
                    title = it.title,
                    content = it.contents.joinToString(separator = "") { content -> content.text },
                    tag = Product.Text.Tag.values().firstOrNull { tag -> tag.key == it.tag },
                    contentCompletelyVisible = it.isCompletelyVisibleByDefault,
                    assetGroupType = it.type,
                    assets = it.assets.map { asset ->
                        Product.Text.Asset(
                            url = asset.url,
                            altText = asset.altText
                        )
                    }
                )
            },
            dan = productEntity.dan,
            images = productEntity
                .images
                .map {
                    // The entity's note field becomes the image's photo credit.
                    Product.RemoteImage(
                        imageUrl = it.imageUrl,
                        altText = it.altText,
                        photoCredit = it.note
                    )
                },
            energyEfficiency = productEntity.energyEfficiency?.let {
                // Null when the entity has no energy efficiency data.
                Product.EnergyEfficiency(it.iconUrl)
            },
            legalProperties = productEntity.legalProperties.map {
                Product.LegalProperty(
                    notice = it.notice,
                    key = it.name,
                    value = it.value,
                    more = it.more
                )
            },
            alcoholicStrength = productEntity.alcoholicStrength,
            orderAmountStepSize = productEntity.orderAmountStepSize,
            orderAmountMin = productEntity.orderAmountMin,
            orderAmountMax = productEntity.orderAmountMax,
            packagingUnit = productEntity.packagingUnit,
            additionalText = productEntity.additionalText,
            salesChannel = productEntity.salesChannel,
            shipping = productEntity.shippingOption?.let {
                // A shipping option on the entity takes precedence over the sales channel. Only
                // EXTERNAL keeps its cost, always priced in EUR, and every other option type maps
                // to Unknown.
                if (it.type == ProductEntity.ShippingOptionEntity.Type.EXTERNAL) {
                    Product.Shipping.External(Money.create("EUR", it.cost))
                } else {
                    Product.Shipping.Unknown
                }
            } ?: when (productEntity.salesChannel!!) {
                // This fallback runs only without a shipping option. salesChannel!! throws if
                // salesChannel is also null.
                Product.SalesChannel.ONLINE, Product.SalesChannel.BOTH -> {
                    Product.Shipping.Standard
                }
                else -> {
                    // Channels other than ONLINE and BOTH get no shipping information.
                    Product.Shipping.Unknown
                }
            },
            isShippableToStore = productEntity.isShippableToStore,
            stockInfo = Product.StockInfo.Unknown
        )
    }

}
