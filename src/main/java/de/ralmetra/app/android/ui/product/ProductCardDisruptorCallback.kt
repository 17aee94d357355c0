/*
 * Adapts a coupon state change into two steps: it reports a click on the held product to the
 * optional tracking object, then forwards the new state to the wrapped callback.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductOverview

internal class ProductCardDisruptorCallback(
    private val tracking: ProductTrackingBehavior?,
    private val product: ProductOverview,
    private val callback: (CouponDisruptorState) -> Unit,
) : (CouponDisruptorState) -> Unit {
    override fun invoke(state: CouponDisruptorState) {
        tracking?.trackClick(product)
        callback(state)
    }
}
