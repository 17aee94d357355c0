/*
 * Exposes coupon operations of the coroutine-based CouponRepository as RxJava types by wrapping
 * each suspending call in an rxObservable, rxSingle or rxCompletable builder. Lookups first ask
 * the repository for coupon ids, then reload the full rows with their mappings from CouponDao and
 * build the returned Coupon objects with CouponFactory. The one synchronous method blocks its
 * caller with runBlocking and holds this instance's lock while it runs.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import androidx.compose.runtime.internal.StabilityInferred
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponEan
import de.ralmetra.app.android.models.coupon.CouponId
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.getCouponWithMappings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.runBlocking

/**
 * Compatibility adapter that exposes the coroutine-based [CouponRepository]
 * functionality through RxJava APIs.
 */
@Deprecated(
    message = "Temporary adapter for migrating repository to coroutines/Flow.",
)
@StabilityInferred
class CouponRepositoryCompat @Inject constructor(
    private val repository: CouponRepository,
    private val couponDao: CouponDao,
    private val couponFactory: CouponFactory,
) {
    /**
     * Emits one list and then completes. The repository's coupons supply only ids; the emitted
     * Coupons are rebuilt from the DAO rows.
     */
    fun fetchCoupons(forceRefresh: Boolean): Observable<List<Coupon>> = rxObservable {
        val coupons = repository.fetchCoupons(forceRefresh).map { it.id }
        val mappings = couponDao.getCouponsWithMappings(coupons)
        send(mappings.map { couponFactory.createCoupon(it) })
    }

    /**
     * The Single fails with RuntimeException in three cases: the EAN lookup returns null, the
     * mapping has no id, or the DAO finds no row. Exceptions from validate also arrive as an error
     * signal, because validation runs inside the builder.
     */
    fun getCouponByEan(ean: String): Single<Coupon> = rxSingle {
        CouponEan.validate(ean)

        val couponMapping = repository.getCouponByEan(ean)
            ?: throw RuntimeException("coupon not found by ean")

        couponDao
            .getCouponWithMappings(
                couponMapping.id ?: throw RuntimeException("coupon not found by ean")
            )
            ?.let { couponFactory.createCoupon(it) }
            ?: throw RuntimeException("coupon not found by ean")
    }

    /**
     * Unlike getCouponByEan, a missing coupon emits Optional.empty instead of an error.
     */
    fun getCouponById(id: String): Observable<Optional<Coupon>> = rxObservable {
        CouponId.validate(id)

        val mapping = repository.getCouponById(id)?.id?.let { couponDao.getCouponWithMappings(it) }
        send(Optional.ofNullable(mapping?.let { couponFactory.createCoupon(it) }))
    }

    /**
     * A null id completes at once without touching the data source.
     */
    fun setHasBeenSeen(couponId: String?): Completable = rxCompletable {
        couponId?.let {
            CouponId.validate(it)
            repository.dataSource.setHasBeenSeen(it)
        }
    }

    /**
     * Concurrent callers on the same instance wait on each other, and each caller's thread blocks
     * until the sync returns.
     */
    @Synchronized
    fun syncCouponsWithDatabaseSynchronized(fetchedCoupons: List<Coupon>): List<Coupon> {
        return runBlocking {
            repository.syncCouponsWithDatabase(fetchedCoupons, forceUpdate = false)
        }
    }

    fun updateCouponsNotSeenBadge(): Completable = rxCompletable {
        repository.updateCouponsNotSeenBadge()
    }
}
