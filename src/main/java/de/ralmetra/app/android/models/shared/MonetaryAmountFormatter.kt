/*
 * Turns a MonetaryAmount into locale-formatted text with exactly two decimals, and parses euro
 * text shaped like "1.234,56 €" back into an amount. Both format fields are built once from the
 * locale. plainFormat also drops grouping and uses '.' as its decimal point. Parsing lives in the
 * companion and ignores any instance locale.
 */
package de.ralmetra.app.android.models.shared

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class MonetaryAmountFormatter(internal val locale: Locale) {
    private val amountFormat: DecimalFormat = (NumberFormat.getNumberInstance(locale) as DecimalFormat)
        .apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    internal val plainFormat: DecimalFormat = (NumberFormat.getNumberInstance(locale) as DecimalFormat)
        .apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
            isGroupingUsed = false
            // DecimalFormat hands out a copy of its symbols, so the changed copy must be assigned
            // back or the '.' separator would be lost.
            decimalFormatSymbols
                .also {
                    it.decimalSeparator = '.'
                }
                .let {
                    decimalFormatSymbols = it
                }
        }

    constructor() : this(Locale.getDefault())

    fun formatWithSymbol(money: MonetaryAmount): String {
        // Rounding to two places first with HALF_DOWN fixes the rounding mode, e.g. 2.345 becomes
        // 2.34 before DecimalFormat sees it.
        val amountFormatted = amountFormat.format(
            money.value.setScale(amountFormat.maximumFractionDigits, RoundingMode.HALF_DOWN),
        )
        return "$amountFormatted ${money.currency.getSymbol(locale)}"
    }

    fun formatAmount(money: MonetaryAmount): String = amountFormat.format(
        money.value.setScale(amountFormat.maximumFractionDigits, RoundingMode.HALF_DOWN),
    )

    companion object {

        fun parse(amount: String): MonetaryAmount {
            require(amount.isNotBlank()) { "Cannot parse blank string to money: '$amount'" }
            val currencySymbol = amount.last()
            require(currencySymbol == '€') { "Cannot parse money with unknown currency: '$amount'" }
            val space = amount[amount.length - 2]
            require(space == ' ') { "Cannot parse money with unknown format: '$amount'" }
            val commaPlace = amount[amount.length - 5]
            require(commaPlace == ',') { "Cannot parse money with unknown format: '$amount'" }
            // Trace "1.234,56 €": dropping the last two characters gives "1.234,56", removing dots
            // gives "1234,56", and swapping the comma gives 1234.56.
            val amountClean = amount
                .substring(0, amount.length - 2)
                .replace(".", "")
                .replace(',', '.')
            val value = amountClean
                .toBigDecimalOrNull()
                ?: throw IllegalArgumentException("Cannot parse string with unknown format: '$amount'")
            return MonetaryAmount.ofEuros(value)
        }
    }
}
