/*
 * Formats numbers for display with formatters taken from a FormatterCache supplied through a
 * static composition local, so each cache builds its formatters once and reuses them.
 */
package de.ralmetra.android.ui.designsystem.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

private val LocalFormatterCache = staticCompositionLocalOf { FormatterCache() }

@Composable
fun formatDecimal(value: Float): String {
    // Creates a one-decimal HALF_UP format on first use; for example, 0.25f gives 0.3 and 12.367f
    // gives 12.4, with the locale's separator.
    val formatter = LocalFormatterCache.current.formatters.getOrPut(1) {
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            roundingMode = RoundingMode.HALF_UP
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }
    }
    return formatter.format(value)
}

@Composable
fun formatInteger(value: Int): String = LocalFormatterCache.current.wholeNumberFormat.format(value)

private val decimalFormatPreviewContent: @Composable () -> Unit = { formatDecimal(0.0f) }
private val integerFormatPreviewContent: @Composable () -> Unit = { formatInteger(0) }
