/*
 * Builds a base-price comparison text such as "100 g = " followed by the money's formatted value,
 * from a nullable price, currency, unit and size.
 */
package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.models.shared.Money
import java.math.BigDecimal

object PriceHelper {

    fun formatPriceComparison(
        price: BigDecimal?,
        currency: String?,
        basePriceUnit: String?,
        basePriceSize: Int?
    ): String? {
        // A missing currency falls back to EUR, and a missing price becomes Money.NO_VALUE.
        val money = price?.let { Money.create(currency ?: "EUR", it) } ?: Money.NO_VALUE
        // Null unless size, unit and a usable money value are all present.
        if (basePriceSize == null || basePriceUnit == null || money == Money.NO_VALUE) {
            return null
        }
        return "$basePriceSize $basePriceUnit = ${money.formattedValue}"
    }
}
