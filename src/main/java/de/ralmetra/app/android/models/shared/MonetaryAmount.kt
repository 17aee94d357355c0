/*
 * Parcelable and serializable amount of money with a currency. Equality and hashing treat the same
 * number at different scales as one key.
 */
package de.ralmetra.app.android.models.shared

import android.os.Parcelable

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

import kotlinx.parcelize.Parcelize

@Parcelize
data class MonetaryAmount(val value: BigDecimal, val currency: Currency) : Parcelable, Serializable {
    companion object {
        val EURO_CURRENCY: Currency = Currency.getInstance("EUR")

        fun ofEuros(value: BigDecimal) = MonetaryAmount(value, EURO_CURRENCY)
    }

    // Values are compared numerically, so a different scale does not matter.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MonetaryAmount
        if (currency != other.currency) return false
        return value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int {
        // Zero of any scale maps to BigDecimal.ZERO and other values drop trailing zeros, so 1.50
        // and 1.5, equal by compareTo, hash alike.
        val normalized = if (value.signum() == 0) BigDecimal.ZERO else value.stripTrailingZeros()
        return 31 * normalized.hashCode() + currency.hashCode()
    }

    override fun toString(): String =
        "MonetaryAmount(value=$value, currency=${currency.currencyCode})"
}
