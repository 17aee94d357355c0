/*
 * A builder callback that records the submitted voucher's code under "coupon_code", the same key
 * the deletion callback uses.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCartVoucherSubmitted(
    private val couponCode: String,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("coupon_code", couponCode)
    }
}
