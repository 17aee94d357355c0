/*
 * Converts decimal text typed by the user into an Int scaled by 10 to the power of the precision,
 * and formats such an Int back into text. Commas become points before parsing, and the value is
 * built from the integer part and the fractional digits separately. Formatting reinserts the point
 * at a fixed position from the right.
 */
package com.lorrilix.core.search.no_barcode.special_input

import kotlin.math.abs
import kotlin.math.pow
import timber.log.Timber

@Deprecated("Use AddToCartActionInputFormatter instead.")
typealias WeightInputFormatter = AddToCartActionInputFormatter

object AddToCartActionInputFormatter {

    const val formatStringDelimiter = '.'

    fun cleanLocaleSpecificDecimalPoint(input: String): String {
        return input.replace(',', formatStringDelimiter)
    }

    fun convertInputToValue(input: String, precision: Int): Int? {
        val cleanInput = cleanLocaleSpecificDecimalPoint(input)

        // Rejects text that is not a number before it is split; "1." passes and, with precision 2,
        // gives 100.
        val cleanInputAsDouble = cleanInput.toDoubleOrNull()
        if (cleanInputAsDouble == null) {
            Timber.e("Tried to convert '$input' to value, but '$input' is not a valid double value.")
            return null
        }

        val tokens = cleanInput.split(formatStringDelimiter)
        // An empty integer part, as in ".5", counts as 0, so ".5" with precision 2 gives 50. An
        // amount beyond Int's range gives Int's limit, so the max check still refuses it.
        val int = tokens[0].toIntOrNull() ?: if (abs(cleanInputAsDouble) < Int.MAX_VALUE) 0 else {
            return if (cleanInputAsDouble < 0) Int.MIN_VALUE else Int.MAX_VALUE
        }

        // Example: "12,3" with precision 2 gives 100 * 12 = 1200, then "3" padded to "30" adds 30,
        // so 1230.
        var value = 10.0.pow(precision).toLong() * int
        if (tokens.size > 1) {
            val digitsAfterDelimiter = if (tokens[1].length > precision) {
                Timber.e("Input to value formatter has more than $precision digits precision ($input). The precision will be cut off at $precision digits.")
                // Extra digits are dropped, not rounded: "1.239" with precision 2 keeps "23" and
                // gives 123.
                tokens[1].substring(0, precision)
            } else {
                tokens[1]
            }
            value += digitsAfterDelimiter.padEnd(precision, '0').toIntOrNull() ?: 0
        }

        return value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
    }

    fun convertValueToInput(value: Int, digitsBeforeDecimalPoint: Int, digitsAfterDecimalPoint: Int): String {
        var valueAsString = value.toString()
        if (valueAsString.length > digitsBeforeDecimalPoint + digitsAfterDecimalPoint) {
            valueAsString = valueAsString.substring(0, digitsBeforeDecimalPoint + digitsAfterDecimalPoint)
        }
        if (valueAsString.length <= digitsAfterDecimalPoint) {
            // Keeps at least one digit before the point: value 5 with two fractional digits
            // becomes "005", then "0.05".
            valueAsString = valueAsString.padStart(digitsAfterDecimalPoint + 1, '0')
        }

        if (digitsAfterDecimalPoint != 0) {
            val before = valueAsString.substring(0, valueAsString.length - digitsAfterDecimalPoint)
            val after = valueAsString.substring(valueAsString.length - digitsAfterDecimalPoint)
            valueAsString = before + formatStringDelimiter + after
        }
        return valueAsString
    }
}
