/*
 * Turns a ProductOverview and a quantity into a CartModificationTrackable for cart change events.
 * Price, currency, the new flag and the sales channel are each reduced to plain strings, and
 * unknown values fall back to "unknown" or null.
 */
package de.ralmetra.app.android.models.product

import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.tracking.models.CartModificationTrackable

import java.util.Locale

fun ProductOverview.toCartModificationTrackable(
    quantity: Int
): CartModificationTrackable {
    // The price model is read once into a local so that the price and the currency both come from
    // the same value.
    val priceModel = priceModel
    return CartModificationTrackable(
        ean = ean,
        dan = dan?.value,
        name = name,
        brand = brand,
        price = (priceModel as? ProductPriceModel.Shown)
            ?.priceAsMoney
            ?.let { MonetaryAmountFormatter(Locale.US).formatAmount(it) }
            ?: "unknown",
        currency = (priceModel as? ProductPriceModel.Shown)
            ?.priceAsMoney
            ?.currency
            ?.currencyCode
            ?: "unknown",
        quantity = quantity,
        hasNewFlag = disruptors.any {
            // This is a case-insensitive substring match, so a disruptor text such as "Neuheit"
            // also sets the flag.
            it.text.trim().contains("Neu", ignoreCase = true)
        },
        salesChannel = when (salesChannel) {
            Product.SalesChannel.ONLINE -> "online"
            Product.SalesChannel.FILIALE -> "store"
            Product.SalesChannel.BOTH -> "both"
            Product.SalesChannel.NONE -> "none"
            // The UNKNOWN channel is sent as null, not as a string.
            Product.SalesChannel.UNKNOWN -> null
        },
        categories = emptyList<String>(),
        trackingToken = trackingToken
    )
}
