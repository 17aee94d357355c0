package mapping

import androidx.sqlite.SQLiteConnection

import coil3.network.cachecontrol.internal.a

import com.urbanairship.android.layout.info.LabelInfo
import com.urbanairship.android.layout.info.TextInputInfo
import com.urbanairship.android.layout.property.Border
import com.urbanairship.android.layout.property.Color
import com.urbanairship.android.layout.property.Image
import com.urbanairship.android.layout.property.TextAppearance
import com.urbanairship.json.JsonValue

import de.ralmetra.logging.MonitorAttributes

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.UtcOffsetFormat
import kotlinx.datetime.format.b
import kotlinx.datetime.format.c

/**
 * One function object whose behaviour is fixed by kind at construction. Each branch casts value to
 * its own type, so a mismatched argument throws ClassCastException.
 */
internal class ValueMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = value as SQLiteConnection
                val statement = connection.Z2("SELECT SUM(eventSize) FROM events")
                // finally closes the statement on every path, including when the read throws.
                try {
                    // When no row comes back the result is 0. toInt keeps only the low 32 bits, so
                    // a sum of 4294967301 comes back as 5.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val connection = value as SQLiteConnection
                // Takes the row with the lowest id. A missing row or a NULL sessionId yields null
                // rather than throwing.
                val statement = connection.Z2("SELECT sessionId FROM events ORDER BY id ASC LIMIT 1")
                try {
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val connection = value as SQLiteConnection
                val statement = connection.Z2("SELECT COUNT(*) FROM events")
                try {
                    // COUNT(*) also passes through toInt, so counts above Int.MAX_VALUE would wrap
                    // the same way.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val json = value as JsonValue
                Color.a(json.s())
            }

            4 -> {
                val json = value as JsonValue
                Border.a(json.s())
            }

            5 -> {
                val json = value as JsonValue
                Image.Icon.a(json.s())
            }

            6 -> {
                val json = value as JsonValue
                json.m()
            }

            7 -> {
                val json = value as JsonValue
                LabelInfo.LabelIcon.a(json.p())
            }

            8 -> {
                val json = value as JsonValue
                LabelInfo.LabelIcon.a(json.p())
            }

            9 -> {
                val json = value as JsonValue
                TextAppearance.a(json.p())
            }

            10 -> {
                val json = value as JsonValue
                json.m()
            }

            11 -> {
                val json = value as JsonValue
                json.r().map(JsonValue::t)
            }

            12 -> {
                val json = value as JsonValue
                TextInputInfo.IconEnd.a(json.p())
            }

            13 -> {
                // Renders one entry on its own tab-indented line as "key = value". A null key or
                // value prints as "null".
                val pair = value as Map.Entry<*, *>
                "\n\t${pair.key} = ${pair.value}"
            }

            14 -> {
                // Only checks the type; the attributes are left unchanged.
                value as MonitorAttributes
                Unit
            }

            15 -> {
                val attributes = value as MonitorAttributes
                // Writing "code" replaces any value already stored under that key.
                attributes.attributes["code"] = "parseResponse"
                Unit
            }

            16 -> {
                val attributes = value as MonitorAttributes
                attributes.attributes["code"] = "checkoutAccessToken"
                Unit
            }

            17 -> {
                val attributes = value as MonitorAttributes
                attributes.attributes["code"] = "androidFullscreenBottomSheetNoView"
                Unit
            }

            18 -> {
                val attributes = value as MonitorAttributes
                attributes.attributes["code"] = "interceptorCrashPrevented"
                Unit
            }

            19 -> {
                val attributes = value as MonitorAttributes
                attributes.attributes["code"] = "fetchingFreeCoupon"
                Unit
            }

            20 -> {
                val attributes = value as MonitorAttributes
                attributes.attributes["code"] = "usercentricsUserResponseNull"
                Unit
            }

            21 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                builder.q(MonthNames.b)
                Unit
            }

            22 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                builder.b('-')
                Unit
            }

            23 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                builder.b(' ')
                Unit
            }

            24 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                builder.e()
                Unit
            }

            25 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                DateTimeFormatBuilder.WithYearMonth.w(builder)
                Unit
            }

            26 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                builder.m(c.value as UtcOffsetFormat)
                Unit
            }

            27 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                builder.b(',')
                Unit
            }

            28 -> {
                val builder = value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                builder.f(", ")
                Unit
            }

            else -> {
                // Any kind not listed above, including negative values, only checks that value is
                // a builder and changes nothing.
                value as DateTimeFormatBuilder.WithDateTimeComponents
                a
                Unit
            }
        }
    }
}
