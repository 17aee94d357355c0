package de.ralmetra.app.android.domain.coupons

import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.coupon.CouponFactory
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.models.account.isGuest
import de.ralmetra.app.android.models.coupon.CouponVO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

class GetBirthdayCoupon(
    private val couponManager: CouponManager,
    private val profileManager: ProfileManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SimpleNoInputUseCase<CouponVO>() {

    override suspend fun execute(): CouponVO = withContext(ioDispatcher) {
        // Both sources are read concurrently on ioDispatcher, so the wait is the slower of the
        // two, not their sum.
        val dCoupon = async { couponManager.observeBirthdayCoupon().awaitFirst() }
        val dProfile = async { profileManager.observeUserProfile().awaitFirst() }
        // If either async fails, withContext cancels the other and execute throws that failure.
        // The second flag is the guest check (no profile or an A account), as SyncCoupons passes it.
        CouponFactory.toCouponVO(dCoupon.await(), dProfile.await().orElse(null).isGuest)
    }
}
