/*
 * Bridges a coroutine-based CouponRepository to blocking and Flow callers that work with greenDAO
 * Coupon entities. Each lookup asks the repository first, then reloads the matching row from the
 * DAO session by its primary key. Query conditions come from a CouponDatabaseHelper built once
 * from the session and time provider. Methods wrapped in runBlocking block the calling thread
 * until the suspending call finishes.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.dao.model.CouponDao
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.TimeProvider
import de.ralmetra.app.android.models.coupon.CouponEan
import de.ralmetra.app.android.models.coupon.CouponId
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.runBlocking
import org.greenrobot.greendao.query.WhereCondition
import javax.inject.Inject

@Deprecated("")
class CouponRepositoryCompat @Inject constructor(
    private val couponRepository: CouponRepository,
    private val daoSession: DaoSession,
    private val syncCoupons: SyncCoupons,
    timeProvider: TimeProvider
) {
    fun getValidCondition(): WhereCondition = databaseHelper.showToDateInFutureCondition

    private val databaseHelper = CouponDatabaseHelper(daoSession, timeProvider)
    fun getExpiredCondition(): WhereCondition = databaseHelper.isCouponWithoutLotteryCondition

    fun getSeenCondition(): WhereCondition =
        databaseHelper.isDisplayableLotteryWithExpiredCondition

    fun getNotSeenCondition(): WhereCondition =
        databaseHelper.isDisplayableLotteryWithoutExpiredCondition

    fun updateBadge() = runBlocking { couponRepository.updateCouponsNotSeenBadge() }

    /**
     * Syncs without cache when forceApiRequest is true, then emits one list of DAO rows whose
     * Primary is among the synced keys; synced coupons absent from the DAO are left out.
     */
    fun fetchCoupons(forceApiRequest: Boolean): Flow<List<Coupon>> = channelFlow {
        syncCoupons(noCache = forceApiRequest)
            .map { it.primary }
            .let { daoSession.couponDao.queryBuilder().run {
                where(CouponDao.Properties.Primary.`in`(it))
                list()
            } }
            .also { send(it) }
    }

    /**
     * Throws RuntimeException when the repository has no coupon for this EAN.
     */
    fun getCouponByEan(ean: String): Coupon = runBlocking {
        CouponEan(ean).let {
            couponRepository.getCouponByEan(it.value).let { coupon ->
                if (coupon != null) {
                    daoSession.couponDao.load(coupon.primary)
                } else {
                    throw RuntimeException("coupon not found by ean")
                }
            }
        }
    }

    /**
     * Emits a single Optional, empty when either the repository or the DAO finds nothing.
     */
    fun getCouponById(id: String): Flow<Optional<Coupon>> = channelFlow {
        id
            .let { CouponId(it) }
            .let { couponRepository.getCouponById(it.value) }
            .let { Optional.ofNullable(it?.let { vo -> daoSession.couponDao.load(vo.primary) }) }
            .also { send(it) }
    }

    /**
     * Marks the coupon seen only when the repository returns one for this key; the trailing let
     * makes the result Unit.
     */
    fun setHasBeenSeen(id: Long?) = runBlocking {
        couponRepository.getCouponByPrimary(id)
            ?.also { couponRepository.setHasBeenSeen(it) }
            .let { }
    }

    fun updateCouponsNotSeenBadge() = runBlocking { couponRepository.updateCouponsNotSeenBadge() }
}
