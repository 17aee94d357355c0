package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.models.shared.Money
import java.math.BigDecimal

object PriceHelper {

    fun formatPriceComparison(
        decimal: BigDecimal,
        currency: String?,
        unit: String?,
        quantity: Int?
    ): String? {
        // A null currency falls back to EUR.
        val money = Money.create(currency ?: "EUR", decimal)
        // Null unless quantity, unit and a usable money value are all present.
        if (quantity == null || unit == null || money == Money.NO_VALUE) {
            return null
        }
        return "$quantity $unit = ${money.formattedValue}"
    }
}
