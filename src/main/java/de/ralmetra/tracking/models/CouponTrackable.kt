/*
 * Coupon fields used in tracking. fullName is the brand and the name joined by a space and
 * trimmed, so a null brand leaves just the name.
 */
package de.ralmetra.tracking.models

import java.time.LocalDate

interface CouponTrackable {
    val id: String
    val name: String
    val ean: String
    val trackableDiscountLabel: String?
    val brandName: String?
    val trackableShowTo: LocalDate?
    val fullName get() = "${brandName.orEmpty()} $name".trim()
}
