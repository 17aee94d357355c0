/*
 * Gets the coupons that match a product's EAN as a single snapshot on the injected IO dispatcher,
 * taking the repository's first emitted list instead of a live stream.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.business.repository.CouponRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class GetMatchingCoupons @Inject constructor(
    private val couponRepository: CouponRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SimpleUseCase<ProductEan, List<Coupon>>() {

    override suspend fun execute(param: ProductEan) = withContext(dispatcher) {
        // first() suspends until the watched flow emits once, then stops collecting, so later
        // updates are ignored.
        couponRepository
            .watchMatchingCoupons(param.value)
            .first()
    }
}
