/*
 * Logs a shopping list coupon being opened by copying the display model's EAN, product name and
 * brand name into the tracking parameters.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel

internal class LogShoppingListCouponOpened(private val model: CouponDisplayModel) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("coupon_ean", model.ean)
        builder.putString("product_name", model.productName)
        builder.putString("brand_name", model.brandName)
    }
}
