/*
 * Returns the middle 13 digits of a 34-digit coupon EAN; any other EAN comes back whole, and null
 * as empty.
 */
package de.ralmetra.app.android.coupon

fun CouponDisplayModel.extractEanSuffix(): String {
    return ean.orEmpty().let { ean ->
        eanPattern.find(ean)?.groupValues?.get(2)?.takeIf { it.isNotEmpty() } ?: ean
    }
}

private val eanPattern = "^(\\d{4})(\\d{13})(\\d{17})$".toRegex()
