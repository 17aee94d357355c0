/*
 * Exposes CouponRepository's suspend and Flow calls to RxJava 2 callers as Observable, Single and
 * Completable. Each Observable here sends one value and then completes. Coupon syncs share one
 * file-level mutex, so they run one after another.
 */
@file:JvmName("CouponRepositoryKt")

package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.web.coupon.model.CouponDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shared by every rxSyncCouponsWithDatabase subscription, so a second sync waits until the first
 * leaves withLock.
 */
private val syncCouponsMutex = Mutex()

@Synchronized
fun CouponRepository.rxSyncCouponsWithDatabase(
    fetchedCoupons: List<CouponDto>
): Observable<List<Coupon>> =
    rxObservable { send(syncCouponsMutex.withLock { syncCouponsWithDatabase(fetchedCoupons, false) }) }

fun CouponRepository.rxFetchCoupons(refresh: Boolean, trigger: Trigger): Observable<List<Coupon>> =
    rxObservable { send(fetchAndSyncAllCoupons(refresh, trigger)) }

/**
 * first() takes one snapshot of the watched list, so later list changes are not emitted.
 */
fun CouponRepository.rxGetCouponsForListObservable(sorting: CouponSorting?): Observable<List<Coupon>> =
    rxObservable { send(watchCouponsForList(sortBy = sorting).first()) }

/**
 * A missing coupon is sent as an empty Optional, because RxJava streams cannot carry null.
 */
fun CouponRepository.rxGetCouponById(id: String): Observable<Optional<Coupon>> =
    rxObservable { send(Optional.ofNullable(getCouponById(id))) }

fun CouponRepository.rxGetCouponByEan(ean: String): Single<Coupon> =
    rxSingle { getCouponByEan(ean) ?: throw RuntimeException("coupon not found by ean") }

fun CouponRepository.rxSetHasBeenSeen(id: String?): Completable =
    rxCompletable { id?.let { setHasBeenSeen(it) } }
