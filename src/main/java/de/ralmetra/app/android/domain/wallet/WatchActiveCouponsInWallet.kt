package de.ralmetra.app.android.domain.wallet

import de.ralmetra.app.android.domain.core.FlowUseCase
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.coupon.CouponEan

/**
 * Coupon EANs come from the injected CouponRepository; no other dependency is held.
 */
class WatchActiveCouponsInWallet(private val couponRepository: CouponRepository) :
    FlowUseCase<List<CouponEan>, Unit>
