/*
 * Coupon extensions: one pulls the middle EAN segment, the other flags a coupon as Babywelt when
 * any category's string matches FILTER_CATEGORY_IDS.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.babywelt.BabyweltDisplayController

import kotlin.text.Regex

private val eanPattern = Regex("^(\\d{4})(\\d{13})(\\d{17})$")

/**
 * A 34-digit ean returns the 13 digits after its first four; any other value returns unchanged,
 * and null becomes empty.
 */
fun CouponDisplayModel.extractEanPart(): String = (ean ?: "").let { couponDisplayModelEan ->
    eanPattern.find(couponDisplayModelEan)
        ?.groupValues
        ?.get(2)
        ?.ifEmpty { null }
        ?: couponDisplayModelEan
}

val Coupon.isBabyweltCoupon: Boolean
    get() = this.categories.any {
        it.toString() in BabyweltDisplayController.FILTER_CATEGORY_IDS
    }
