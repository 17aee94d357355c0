@file:JvmName("CartProducts")

package de.ralmetra.app.android.business.cart

import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.models.shared.ServerMessage

/*
 * CartFactory (Java) builds products and server messages through these: Product's and
 * ServerMessage's constructors take Kotlin value classes (ProductDan, HumanReadableMessage), so
 * Kotlin compiles them to synthetic constructors that Java source can't call.
 */

/** A cart entry's product: what the cart's product info carries, everything else empty. */
fun cartProduct(
    ean: String,
    name: String,
    brand: Product.Brand,
    dan: String,
    images: List<Product.RemoteImage>,
    legalProperties: List<Product.LegalProperty>,
    orderAmountStepSize: Int,
    orderAmountMin: Int,
    orderAmountMax: Int,
    packagingUnit: String?,
    isShippableToStore: Boolean,
): Product = Product(
    ean = ean,
    name = name,
    rating = Product.createRating(),
    brand = brand,
    disruptors = emptyList(),
    coupons = emptyList(),
    shopUrl = "",
    isOnShoppingList = false,
    variants = emptyList(),
    variantsNotSelectableDescription = null,
    texts = emptyList(),
    dan = ProductDan.validOrNull(dan),
    images = images,
    energyEfficiency = null,
    legalProperties = legalProperties,
    alcoholicStrength = null,
    orderAmountStepSize = orderAmountStepSize,
    orderAmountMin = orderAmountMin,
    orderAmountMax = orderAmountMax,
    packagingUnit = packagingUnit,
    additionalText = null,
    salesChannel = Product.SalesChannel.UNKNOWN,
    shipping = Product.Shipping.Unknown,
    isShippableToStore = isShippableToStore,
    stockInfo = Product.StockInfo.Unknown,
    priceInfo = null,
    trackingToken = null,
    categories = emptyList(),
)

fun serverMessage(priority: ServerMessage.Priority, text: String): ServerMessage =
    ServerMessage(priority, HumanReadableMessage(text))
