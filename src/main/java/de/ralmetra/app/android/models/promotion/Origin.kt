/*
 * Maps stored integer codes to Origin constants, falling back to UNKNOWN for any code that matches
 * none.
 */
package de.ralmetra.app.android.models.promotion

@Suppress("unused")
enum class Origin(val value: Int) {
    UNKNOWN(0),
    PROMOTIONS(1),
    SHOPPING_LIST(2);

    companion object {
        fun fromValue(value: Int) = Origin.values().find {
            it.value == value
        } ?: Origin.UNKNOWN
    }
}
