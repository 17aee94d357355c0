package com.lorrilix.core.search.no_barcode.special_input

import com.lorrilix.core.R
import com.lorrilix.core.networking.product.AddToCartActionInfo
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionInputFormatter.cleanLocaleSpecificDecimalPoint
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionInputFormatter.formatStringDelimiter
import com.lorrilix.util.util.ContextProvider

object AddToCartActionInputValidator {

    data class Result(
        val isValid: Boolean,
        val replacementText: String? = null,
        val errorMessage: String? = null,
        val value: Int? = null,
        val valueText: String? = null,
    )

    fun validate(charSequence: CharSequence?, previousInput: String?, info: AddToCartActionInfo): Result {
        val input = cleanLocaleSpecificDecimalPoint(charSequence.toString())
        val context = ContextProvider.context

        // Just a delimiter is not allowed as input, replace it with "0.".
        if (input.length == 1 && input.contains(formatStringDelimiter)) {
            return Result(true, "0$formatStringDelimiter")
        }

        // Only one delimiter is allowed.
        if (input.length >= 2) {
            if (input.filter { it == formatStringDelimiter }.length > 1) {
                // Passing previousInput as replacementText puts the field back to its last
                // accepted text.
                return Result(false, previousInput, context.getString(R.string.lorrilix_special_input_field_error_invalid_input))
            }
        }

        // A leading zero without a delimiter becomes a decimal, e.g. "06" will become "0.6".
        if (input.length == 2) {
            if (input.first() == '0' && !input.contains(formatStringDelimiter)) {
                return Result(true, "0$formatStringDelimiter" + input[1])
            }
        }

        // The total amount of digits has to be less or equal the amount allowed by the server.
        // But only if there is no delimiter (decimal point) in the input.
        if (input.length > info.digitsBeforeDecimalPoint && !input.contains(formatStringDelimiter)) {
            return Result(false, previousInput, context.getString(R.string.lorrilix_special_input_field_error_too_many_digits))
        }

        // It is not allowed to use a decimal separator if the amount after it is 0 (digitsAfter == 0).
        if (input.contains(formatStringDelimiter) && info.digitsAfterDecimalPoint == 0) {
            return Result(false, previousInput, context.getString(R.string.lorrilix_special_input_field_error_invalid_input))
       }

        // It is not allowed to have more digits after decimal point than specified on server.
        if (input.contains(formatStringDelimiter) && input.substringAfter(formatStringDelimiter, input).length > info.digitsAfterDecimalPoint) {
            // Rejected without an error message, so the extra digit is simply not taken.
            return Result(false, previousInput)
        }

        // Convert the input to an integer value (e.g. input "10.1", digitsAfterDecimalPoint = 2 becomes 1010).
        var digitsAfterFormatted = 0
        val value = AddToCartActionInputFormatter.convertInputToValue(input, info.digitsAfterDecimalPoint)

        /**
         * A null value is compared as 0 here.
         */
        if ((value ?: 0) > info.maxValue) {
            return Result(false, previousInput, context.getString(R.string.lorrilix_special_input_field_error_too_many_digits))
        }

        // Fill the missing digits with '9' to get the largest value the input can still become
        // and compare it with the min value.
        val max = if (input.contains(formatStringDelimiter)) {
            val digitsBefore = input.substringBefore(formatStringDelimiter)
            digitsAfterFormatted = digitsBefore.length + info.digitsAfterDecimalPoint
            // "1.5" with 2 digits after the point gives "159", which is 1.59.
            digitsBefore.plus(input.substringAfter(formatStringDelimiter).padEnd(info.digitsAfterDecimalPoint, '9'))
        } else {
            val digitsBefore = info.digitsBeforeDecimalPoint
            digitsAfterFormatted = digitsBefore + info.digitsAfterDecimalPoint
            // Without a point, the input is padded to the full width, e.g. "1" with 3 digits
            // before and 2 after gives "19999", which is 199.99.
            input.padEnd(digitsAfterFormatted, '9')
        }

        val maxAsInt = max.replace(formatStringDelimiter.toString(), "").toIntOrNull() ?: Int.MAX_VALUE
        // Don't allow smaller values than the min value and don't allow 0.0000 etc.
        if (maxAsInt >= info.minValue && maxAsInt != 0) {
            // Empty input gets past every earlier check, and the formatter returns null for it, so
            // it is reported as valid with value 0.
            return Result(true, value = value ?: 0, valueText = input)
        }

        /**
         * A min value of 0 means the failure came from an all-zero input such as "0.00".
         */
        if (info.minValue != 0) {
            // Tell the user the min value.
            val minValue = AddToCartActionInputFormatter.convertValueToInput(info.minValue, info.digitsBeforeDecimalPoint, info.digitsAfterDecimalPoint)
            val errorString = context.getString(R.string.lorrilix_special_input_field_error_too_small, "$minValue ${info.humanReadableUnit}")
            return Result(false, previousInput, errorString)
        } else {
            val text = context.getString(R.string.lorrilix_special_input_field_error_invalid_input)
            return Result(false, previousInput, text)
        }
    }

}
