/*
 * Returns the repository's flow of active wallet coupons without any mapping. The right side of
 * the Either carries the coupon EANs, and Unit is on the left.
 */
package de.ralmetra.app.android.domain.wallet

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.domain.core.FlowUseCase
import kotlinx.coroutines.flow.Flow
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.coupon.CouponEan

class WatchActiveCouponsInWallet @Inject constructor(private val couponRepository: CouponRepository) :
    FlowUseCase<List<CouponEan>, Unit> {
    operator fun invoke(): Flow<Either<Unit, List<CouponEan>>> = couponRepository.activeCouponsInWalletFlow
}
