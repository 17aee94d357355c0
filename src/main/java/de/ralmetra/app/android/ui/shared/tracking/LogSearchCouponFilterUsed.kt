package de.ralmetra.app.android.ui.shared.tracking

internal class LogSearchCouponFilterUsed : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        // No filter list ever reaches this point, so joining it fails with a NullPointerException.
        val filters: List<String>? = null
        filters!!.joinToString(",", transform = CouponFilterStringTransform)
    }
}
