/*
 * Holds a product's price, its struck-through price, an optional promotion label and optional
 * preformatted base price text.
 */
package de.ralmetra.app.android.models.product

import de.ralmetra.app.android.models.shared.Money

data class PriceInfo(
    val price: Money,
    val strikeThroughPrice: Money,
    val promotionLabel: String?,
    val formattedBasePriceInfo: String?
)
