/*
 * Exposes the EAN and name that tracking reads for a coupon.
 */
package de.ralmetra.app.android.models.tracking

interface CouponTrackable {
    val ean: String
    val name: String
}
