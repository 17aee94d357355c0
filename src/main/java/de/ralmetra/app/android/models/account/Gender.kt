/*
 * Maps genders to and from their constant name, long value and one-letter code.
 */
package de.ralmetra.app.android.models.account

enum class Gender(
    val value: String,
    val valueShort: String,
) {
    UNKNOWN("UNKNOWN", "u"),
    FEMALE("FEMALE", "f"),
    MALE("MALE", "m"),
    DIVERS("X", "x"),
    ;

    companion object {

        /**
         * Parse a [Gender] from a string value with fallback for unknown values.
         */
        fun fromString(gender: String?) = values()
            .firstOrNull {
                // Compares case-insensitively against name, long value and short code, so
                // "divers", "X" and "x" all give DIVERS, while null or any other string gives
                // UNKNOWN.
                it.name.equals(gender, ignoreCase = true)
                    || it.value.equals(gender, ignoreCase = true)
                    || it.valueShort.equals(gender, ignoreCase = true)
            }
            ?: UNKNOWN
    }
}
