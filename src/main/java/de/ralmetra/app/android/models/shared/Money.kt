/*
 * Deprecated amount that carries a ready-formatted text beside its number and currency code.
 * Companion factories build it from a BigDecimal or a Double and format it with the default locale
 * at two decimals. They return NO_VALUE when the number is null. Ordering, equality and hashing
 * look only at the number.
 */
package de.ralmetra.app.android.models.shared

import android.os.Parcelable

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlinx.parcelize.Parcelize

@Deprecated("Money is deprecated")
@Parcelize
data class Money(
    val formattedValue: String,
    val value: BigDecimal,
    val currency: String,
) : Comparable<Money>, Parcelable {
    override fun compareTo(other: Money): Int = this.value.compareTo(other.value)

    // Only the value takes part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Money
        // BigDecimal.equals also weighs scale, so 1.5 and 1.50 differ here, matching
        // value.hashCode.
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = if (this == NO_VALUE) {
        "Money(NoValidValue)"
    } else {
        "Money(value=$value, formattedValue='$formattedValue')"
    }

    companion object {
        /**
         * Needs a decimal separator before the last digits, then a space and a symbol: "1.234,56
         * €" matches, "12 €" does not.
         */
        val VALUE_PATTERN = Regex("^([0-9]*(?:[.,][0-9]+)*[,.])([0-9]+) (.+)$")

        // Whether value is a formatted amount such as "12,50 €".
        fun isMoneyValue(value: String): Boolean = VALUE_PATTERN.matches(value)

        val ZERO = create("EUR", BigDecimal.ZERO)
        val NO_VALUE = Money("", BigDecimal(-1), "")

        /**
         * BigDecimal.valueOf goes through the double's string form, so 0.1 stays 0.1; a null input
         * yields NO_VALUE.
         */
        fun fromDouble(value: Double?): Money = create("EUR", value?.let(BigDecimal::valueOf))

        fun create(currency: String, value: BigDecimal?): Money = if (value != null) {
            Money(formatValue(currency, value), value, currency)
        } else {
            Money.NO_VALUE
        }

        fun formatValue(currency: String, value: BigDecimal): String {
            val currencySymbol = if (currency == "EUR") "€" else currency
            val format = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
            format.minimumFractionDigits = 2
            format.maximumFractionDigits = 2

            return "${format.format(value.setScale(2, RoundingMode.HALF_DOWN))} $currencySymbol"
        }
    }
}
