/*
 * Maps integer variant codes to constants; fromValue returns UNKNOWN for null or unmatched codes.
 */
package de.ralmetra.app.android.models.campaign

enum class VariantType(val value: Int) {

    UNKNOWN(-1),
    PARTICIPATE(3),
    LOTTERY(4),
    GIFT(5),
    COUPON(6),
    CODE(7);

    companion object {
        fun fromValue(value: Int?) = VariantType.values().find { value == it.value } ?: UNKNOWN
    }
}
