/*
 * Marks the birthday coupon as shown via CouponManager; the call runs on the injected dispatcher,
 * IO by default, and any exception it throws reaches the caller of execute.
 */
package de.ralmetra.app.android.domain.coupons

import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetBirthdayCouponShown(
    private val couponManager: CouponManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SimpleNoInputUseCase<Unit>() {
    override suspend fun execute() {
        withContext(ioDispatcher) {
            couponManager.markBirthdayCouponShown()
        }
    }
}
