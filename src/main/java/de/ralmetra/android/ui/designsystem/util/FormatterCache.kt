/*
 * Holds reusable default-locale number formatters so composables avoid building one per call.
 */
package de.ralmetra.android.ui.designsystem.util

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.LinkedHashMap
import java.util.Locale

internal class FormatterCache {
    /**
     * Keyed by fraction-digit count; formatDecimal stores its one-digit format under key 1.
     */
    val formatters = LinkedHashMap<Int, NumberFormat>()

    val wholeNumberFormat: NumberFormat =
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            roundingMode = RoundingMode.HALF_UP
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }
}
