package com.lorrilix.core.payment.card

import java.util.Calendar

/**
 * Checks of the card form's input.
 */
object CreditCardValidator {
    /** True for a month/year (MM, YY or YYYY) that is not in the past. */
    @JvmStatic
    fun validateExpiryDate(month: String, year: String): Boolean {
        val m = month.toIntOrNull() ?: return false
        var y = year.toIntOrNull() ?: return false
        if (m !in 1..12) return false
        if (year.length <= 2) y += 2000
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return y > currentYear || (y == currentYear && m >= currentMonth)
    }

    /** True for a CVV of the card type's length (4 digits for American Express, else 3). */
    @JvmStatic
    fun validateCVV(cvv: String, type: CreditCardType?): Boolean {
        val length = if (type?.name?.contains("AMEX", ignoreCase = true) == true) 4 else 3
        return cvv.length == length && cvv.all { it.isDigit() }
    }

    /** True when the digits pass the Luhn checksum. */
    @JvmStatic
    fun validateLuhnNumber(number: String): Boolean {
        val digits = number.filter { !it.isWhitespace() }
        if (digits.isEmpty() || !digits.all { it.isDigit() }) return false
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
