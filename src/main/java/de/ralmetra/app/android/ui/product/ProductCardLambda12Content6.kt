/*
 * Holds one do-nothing handler that accepts and ignores a coupon disruptor state.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.coupon.CouponDisruptorState

internal object ProductCardLambda12Content6 {
  val instance: (CouponDisruptorState) -> Unit = { }
}
