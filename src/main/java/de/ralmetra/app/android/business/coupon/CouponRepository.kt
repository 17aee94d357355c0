/*
 * Reads and updates stored coupons through the DAO session and converts rows to view objects,
 * passing whether the first user profile's account type is missing or default. Lookups by id and
 * by EAN fall back to a forced sync when nothing matches. The EANs of wallet coupons are published
 * through a state flow, refreshed once at construction and again on each call to
 * updateActiveCouponsInWalletFlow. Marking a coupon seen writes the row and then recounts unseen
 * coupons for the app icon badge.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.business.account.getFirstUserProfile
import de.ralmetra.app.android.business.account.isAccountTypeMissingOrDefault
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.dao.model.CouponDao
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.TimeProvider
import de.ralmetra.app.android.domain.core.Either
import de.ralmetra.app.android.domain.core.either
import de.ralmetra.app.android.domain.core.success
import de.ralmetra.app.android.models.coupon.CouponEan
import de.ralmetra.app.android.models.coupon.CouponVO
import de.ralmetra.app.android.ui.system.World
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class CouponRepository @Inject constructor(
    private val daoSession: DaoSession,
    private val world: World,
    timeProvider: TimeProvider,
    private val appIconBadgeUpdater: AppIconBadgeUpdater,
    private val syncCoupons: SyncCoupons,
) {

    companion object

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val couponDatabaseHelper = CouponDatabaseHelper(daoSession, timeProvider)

    /**
     * Starts as a successful empty list, so collectors get a value before the first query
     * finishes.
     */
    private val mutableCouponEans = MutableStateFlow<Either<List<CouponEan>, Unit>>(emptyList<CouponEan>().success())
    val couponEans: Flow<Either<List<CouponEan>, Unit>> = mutableCouponEans

    init {
        // Launched in world.scope, so the constructor returns before the wallet query has run.
        updateActiveCouponsInWalletFlow()
    }

    // Runs the query; if nothing is found, syncs the coupons once and queries again.
    private suspend fun queryCouponSynced(query: suspend () -> Coupon?): Coupon? =
        query() ?: syncCoupons(noCache = true).run {
            // The sync's return value is ignored, so at most one sync happens per call, and a
            // second null goes to the caller.
            query()
        }

    suspend fun getCouponById(id: String): CouponVO? {
        return queryCouponSynced {
            // Both conditions must hold, so a coupon with this id that fails the lottery condition
            // counts as not found and triggers the sync.
            daoSession.couponDao
                .queryBuilder()
                .where(
                    CouponDao.Properties.Id.eq(id),
                    couponDatabaseHelper.isCouponWithLotteryCondition
                )
                .list().firstOrNull()
        }?.run {
            CouponFactory.toCouponVO(
                this,
                daoSession.getFirstUserProfile().isAccountTypeMissingOrDefault()
            )
        }
    }

    suspend fun setHasBeenSeen(couponVO: CouponVO): Unit = withContext(ioDispatcher) {
        // If no row has this primary key, nothing is written and the badge is left as it is.
        daoSession.couponDao.load(couponVO.primary)?.let {
            it.hasBeenSeen = true
            daoSession.couponDao.update(it)
            updateCouponsNotSeenBadge()
        }
    }

    suspend fun updateCouponsNotSeenBadge(): Unit =
        withContext(ioDispatcher) {
            daoSession.couponDao.queryBuilder().let { q ->
                val couponsNotSeenCondition = q.and(
                    CouponDao.Properties.HasBeenSeen.eq(false),
                    CouponDao.Properties.Redeemed.eq(false),
                    CouponDao.Properties.Expired.eq(false),
                    couponDatabaseHelper.showToDateInFutureCondition
                )

                // The shared not-seen conditions are ANDed into both branches, so a coupon counts
                // if it is non-lottery or a displayable lottery. A coupon already seen, redeemed
                // or expired never counts.
                q.whereOr(
                    q.and(
                        couponsNotSeenCondition,
                        couponDatabaseHelper.isCouponWithoutLotteryCondition
                    ),
                    q.and(
                        couponsNotSeenCondition,
                        couponDatabaseHelper.isDisplayableLotteryWithExpiredCondition
                    )
                )
                // count() returns a Long, which is narrowed to Int for the badge.
                appIconBadgeUpdater.updateBadgeCount(q.count().toInt())
            }
        }

    suspend fun getCouponByEan(ean: String): CouponVO? = withContext(ioDispatcher) {
        queryCouponSynced {
            // A row matches either on the exact EAN or when the EAN sits inside a longer stored
            // value. In the LIKE pattern, each underscore stands for exactly one character, so the
            // match needs four characters before the EAN and a fixed number after it.
            daoSession.couponDao.queryBuilder().let { q ->
                q.whereOr(
                    CouponDao.Properties.Ean.eq(ean),
                    CouponDao.Properties.Ean.like("____${ean}_________________")
                ).list()
            }.firstOrNull()
        }?.run {
            CouponFactory.toCouponVO(
                this,
                daoSession.getFirstUserProfile().isAccountTypeMissingOrDefault()
            )
        }
    }

    suspend fun getCouponByPrimary(primary: Long?): CouponVO? = withContext(ioDispatcher) {
        // Unlike the id and EAN lookups, a miss here returns null without a sync.
        daoSession.couponDao.load(primary)?.run {
            CouponFactory.toCouponVO(
                coupon = this,
                daoSession.getFirstUserProfile().isAccountTypeMissingOrDefault()
            )
        }
    }

    /**
     * Each call launches a new query. StateFlow does not notify collectors when the emitted value
     * equals the current one.
     */
    fun updateActiveCouponsInWalletFlow() {
        world.scope.launch {
            withContext(ioDispatcher) {
                mutableCouponEans.emit(
                    either {
                        // Only coupons in the local wallet that are not expired, not redeemed and
                        // non-lottery are included, and only their EANs are kept.
                        daoSession.couponDao.queryBuilder().where(
                            CouponDao.Properties.InWalletLocal.eq(true),
                            CouponDao.Properties.Expired.eq(false),
                            CouponDao.Properties.Redeemed.eq(false),
                            couponDatabaseHelper.isCouponWithoutLotteryCondition
                        ).list().map { CouponEan(it.ean) }
                    }
                )
            }
        }
    }
}
