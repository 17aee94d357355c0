/*
 * Holds a price with its strike-through price, an optional promotion label and optional
 * preformatted base-price text.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.models.shared.Money

data class PriceInfo(
    val price: Money,
    val strikeThroughPrice: Money,
    val promotionLabel: String?,
    val formattedBasePriceInfo: String?,
) {
    companion object;
}
