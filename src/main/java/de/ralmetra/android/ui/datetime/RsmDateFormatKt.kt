/*
 * Formats kotlinx LocalDate values and date ranges as strings, using patterns read from string
 * resources. Each call gets a pattern from getPattern and a formatter from the shared
 * formatterCache via getCachedFormatter. It then formats the converted java.time date and
 * collapses doubled dots. For ranges whose dates share a year, the start uses the short pattern
 * and the end uses the full one, joined by a template resource.
 */
@file:JvmName("RsmDateFormatKt")

package de.ralmetra.android.ui.datetime

import de.ralmetra.android.ui.R

import android.content.Context
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.ranges.ClosedRange
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/**
 * Shared by all calls and never cleared, so it grows by one entry for each distinct pattern text.
 */
private val formatterCache = mutableMapOf<FormatterCacheKey, DateTimeFormatter>()

/**
 * Single dates always use the short pattern variant.
 */
fun LocalDate.formatDate(context: Context, format: RsmDateFormat): String =
    getCachedFormatter(getPattern(format, context, isShort = true))
        .format(toJavaLocalDate())
        // collapse doubled dots
        .replace("..", ".")

fun ClosedRange<LocalDate>.formatRange(context: Context, format: RsmDateFormat): String {
    val fullFormatter = getCachedFormatter(getPattern(format, context, isShort = false))

    // Only the year is compared. For example, 2024-03-01..2024-12-31 gives a short start and a
    // full end, while 2023-12-31..2024-01-02 formats both dates in full.
    val isFullStartEqualToEnd = start.year == endInclusive.year

    // the start date omits the year when both dates share it; doubled dots are collapsed
    return if (isFullStartEqualToEnd) {
        val shortFormatter = getCachedFormatter(getPattern(format, context, isShort = true))
        val shortStart = shortFormatter.format(start.toJavaLocalDate()).replace("..", ".")
        val fullEnd = fullFormatter.format(endInclusive.toJavaLocalDate()).replace("..", ".")
        context.getString(R.string.core_ux_validity_period_template, shortStart, fullEnd)
    } else {
        val fullStart = fullFormatter.format(start.toJavaLocalDate()).replace("..", ".")
        val fullEnd = fullFormatter.format(endInclusive.toJavaLocalDate()).replace("..", ".")
        context.getString(R.string.core_ux_validity_period_template, fullStart, fullEnd)
    }
}

private fun getCachedFormatter(pattern: String): DateTimeFormatter =
    FormatterCacheKey(pattern).let { key ->
        formatterCache.getOrPut(key) {
            // Locale.GERMAN fixes text fields such as weekday names, whatever the device locale.
            DateTimeFormatter.ofPattern(pattern, Locale.GERMAN)
        }
    }

private fun getPattern(
    format: RsmDateFormat,
    context: Context,
    isShort: Boolean,
): String {
    val patternResId = when (format) {
        RsmDateFormat.NUMERIC -> if (isShort) {
            R.string.core_ux_pattern_dd_MM_yyyy_short
        } else {
            R.string.core_ux_pattern_dd_MM_yyyy_full
        }

        RsmDateFormat.NUMERIC_WITH_WEEKDAY -> if (isShort) {
            R.string.core_ux_pattern_dd_MM_yyyy_with_weekday_short
        } else {
            R.string.core_ux_pattern_dd_MM_yyyy_with_weekday_full
        }

        // WEEKDAY has a single pattern, so isShort has no effect on it.
        RsmDateFormat.WEEKDAY -> R.string.core_ux_pattern_ddddd
    }
    return context.getString(patternResId)
}
