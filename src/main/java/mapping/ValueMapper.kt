/*
 * Serves as a one-argument function whose branch is picked by kind: kinds 0 to 2 read one row from
 * the events table through a SQLiteConnection, 13 formats a map entry, and every other kind casts
 * the argument to MonitorAttributes and returns Unit. Each branch casts value first, so a
 * mismatched argument throws ClassCastException before any work.
 */
package mapping

import androidx.sqlite.SQLiteConnection



import de.ralmetra.logging.MonitorAttributes


internal class ValueMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT SUM(eventSize) FROM events")
                try {
                    // No row gives 0; toInt() narrows the long, so a sum of 2^31 wraps to -2^31.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT sessionId FROM events ORDER BY id ASC LIMIT 1")
                try {
                    // Yields the sessionId of the lowest id, or null if the table is empty or that
                    // value is NULL.
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM events")
                try {
                    // COUNT(*) returns one row even for an empty table, which reads as 0.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            // Kinds 3 to 12 and 21 to 28 were Airship layout's JSON parsers and kotlinx-datetime's format
            // builders, built inside those libraries, which hold their own.
            13 -> {
                // Key a with value 1 yields a newline, a tab, then a = 1.
                val pair = value as Map.Entry<*, *>
                "\n\t${pair.key} = ${pair.value}"
            }

            14 -> {
                value as MonitorAttributes
                Unit
            }

            15 -> {
                val attributes = value as MonitorAttributes
                // The block's value is dropped, so only effects of to within the MonitorAttributes
                // scope count; 16 to 19 and else differ only in the code string.
                with(attributes) { "code" to "parseResponse" }
                Unit
            }

            16 -> {
                val attributes = value as MonitorAttributes
                with(attributes) { "code" to "checkoutAccessToken" }
                Unit
            }

            17 -> {
                val attributes = value as MonitorAttributes
                with(attributes) { "code" to "androidFullscreenBottomSheetNoView" }
                Unit
            }

            18 -> {
                val attributes = value as MonitorAttributes
                with(attributes) { "code" to "interceptorCrashPrevented" }
                Unit
            }

            19 -> {
                val attributes = value as MonitorAttributes
                with(attributes) { "code" to "fetchingFreeCoupon" }
                Unit
            }

            // Kind 20 and any other kind.
            else -> {
                val attributes = value as MonitorAttributes
                with(attributes) { "code" to "usercentricsUserResponseNull" }
                Unit
            }
        }
    }
}
