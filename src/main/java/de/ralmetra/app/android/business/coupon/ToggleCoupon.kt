/*
 * Base class for wallet toggles. addOrRemoveFromWalletLocally copies the coupon with the new
 * wallet flag and showFrom set to the current time, converts the copy to an entity and saves it
 * through the DAO. It then returns the copy, so callers hold exactly what was written.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.factory.toEntityWithMappings
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.save
import java.util.Date
import kotlin.time.Clock
import kotlin.time.Instant

sealed class ToggleCoupon(protected val dao: CouponDao) {

    protected suspend fun addOrRemoveFromWalletLocally(
        coupon: Coupon,
        add: Boolean,
    ): Coupon {
        val currentInstant: Instant = Clock.System.now()
        val currentDate = Date(currentInstant.toEpochMilliseconds())

        val updatedCoupon = coupon.copy(
            isInWallet = add,
            showFrom = currentDate,
        )

        val entity = updatedCoupon.toEntityWithMappings().coupon
        dao.save(entity)

        return updatedCoupon
    }
}
