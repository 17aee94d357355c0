/*
 * Logs a start coupons swipe by handing the from and to indices to logPosition.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogStartCouponsSwiped(private val fromIndex: Int, private val toIndex: Int) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logPosition(fromIndex, toIndex)
    }
}
