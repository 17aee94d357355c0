/*
 * Turns hex color strings into one canonical form, "#" plus eight uppercase hex digits, wrapped in
 * an inline serializable value. parse throws on bad input, while parseOrNull returns null for
 * null, blank or invalid input. Both go through normalize; the constructor stores its string
 * unchecked.
 */
package de.ralmetra.android.toolbox.models.graphics

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class HexColor(val value: String) {
    companion object {
        /**
         * Throws IllegalArgumentException from normalize when the input cannot be brought to the
         * canonical form.
         */
        fun parse(hexColor: String) = HexColor(normalize(hexColor))
        fun parseOrNull(hexColor: String?) =
            if (hexColor.isNullOrBlank()) {
                null
            } else {
                try {
                    // normalize reports failure only through require, so catching
                    // IllegalArgumentException turns every rejected string into null.
                    HexColor(normalize(hexColor))
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

        /**
         * Transforms the given hex color code to 8 chars hex color code.
         */
        internal fun normalize(hexColor: String): String = with(hexColor.trim().removePrefix("#")) {
            // Capacity is nine: eight digits plus the leading '#'. Only one '#' is stripped, after
            // trimming.
            val s = StringBuilder(NEEDED_HEX_CODE_LENGTH_WITH_ALPHA + 1).append('#')
            when (length) {
                // Each digit is doubled and full alpha is appended, so "abc" becomes "#AABBCCFF",
                // and "1234" in the next branch becomes "#11223344".
                3 -> s
                    .append(this[0])
                    .append(this[0])
                    .append(this[1])
                    .append(this[1])
                    .append(this[2])
                    .append(this[2])
                    .append("ff")

                4 -> s
                    .append(this[0])
                    .append(this[0])
                    .append(this[1])
                    .append(this[1])
                    .append(this[2])
                    .append(this[2])
                    .append(this[3])
                    .append(this[3])

                6 -> s
                    .append(this[0])
                    .append(this[1])
                    .append(this[2])
                    .append(this[3])
                    .append(this[4])
                    .append(this[5])
                    .append("ff")

                8 -> s
                    .append(this[0])
                    .append(this[1])
                    .append(this[2])
                    .append(this[3])
                    .append(this[4])
                    .append(this[5])
                    .append(this[6])
                    .append(this[7])

                else -> s.append(this)
            }
            // Other lengths are copied unchanged so the pattern check rejects them. Uppercasing
            // first lets lowercase input pass the check.
            s
                .toString()
                .uppercase()
                .also {
                    require(hexPattern.matches(it)) {
                        "Unable to transform the given string to a $NEEDED_HEX_CODE_LENGTH_WITH_ALPHA char hex color code, got: $hexColor"
                    }
                }
        }

        private const val NEEDED_HEX_CODE_LENGTH_WITH_ALPHA = 8
        private val hexPattern = Regex("#[0-9A-F]{8}")
    }

    override fun toString(): String {
        return "HexColor(value=$value)"
    }
}
