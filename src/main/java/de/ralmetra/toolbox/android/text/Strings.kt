/*
 * Formats a number with the default locale's separators, taken at each call: 1234.5 gives 1,234.5
 * under US English.
 */
package de.ralmetra.toolbox.android.text

import java.text.NumberFormat
import java.util.Locale

object Strings {
    fun formatNumber(value: Number): String {
        val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        return numberFormat.format(value)
    }
}
