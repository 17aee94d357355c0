/*
 * A builder callback that writes the coupon EAN as a string and the catalog id as a Long.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCatalogCouponOpened(
    private val couponEan: String,
    private val catalogId: Long,
) : (FirebaseTrackingParamBuilder) -> Unit {

    /**
     * Both keys are written on every call, with no null or empty checks.
     */
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("coupon_ean", couponEan)
        builder.putLong("catalog_id", catalogId)
    }
}
