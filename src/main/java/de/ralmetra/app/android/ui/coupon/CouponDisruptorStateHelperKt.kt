/*
 * Blocking wrapper for non-suspending callers; it holds the calling thread until the helper's
 * first coupon list has arrived.
 */
@file:JvmName("CouponDisruptorStateHelperKt")

package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import kotlinx.coroutines.runBlocking

fun CouponDisruptorStateHelper.blockingDetermineStatus(
    productEan: String,
): CouponDisruptorState = runBlocking {
    determineStatus(
        productEan = productEan,
    )
}
