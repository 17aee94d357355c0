/*
 * Shortens a count to a b, m or k suffix with at most one decimal, truncating toward zero rather
 * than rounding; values below 1,000 in magnitude print unchanged.
 */
package com.fentavio.peltedor.util

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

internal fun formatCompact(number: Long): String {
    val format = DecimalFormat("##.#")
    // DOWN truncates, so 1,999 becomes "1.9k", not "2k".
    format.roundingMode = RoundingMode.DOWN
    return when {
        // Integer division checks magnitude before the float divide, so -1,500 takes the k branch
        // and prints "-1.5k".
        abs(number / 1_000_000_000) >= 1 -> {
            "${format.format(number.toFloat() / 1_000_000_000F)}b"
        }

        abs(number / 1_000_000) >= 1 -> {
            "${format.format(number.toFloat() / 1_000_000F)}m"
        }

        abs(number / 1_000) >= 1 -> {
            "${format.format(number.toFloat() / 1_000F)}k"
        }

        else -> {
            "$number"
        }
    }
}
