/*
 * Exposes WalletDataStorage operations and its walletDao and couponDao queries to RxJava 2 callers
 * as Single values built with rxSingle. Each Single is cold: its block runs in a coroutine only
 * when subscribed, then emits the block's result or fails with its exception. Most functions
 * delegate to a WalletDataStorage method or a walletDao query, while the two wallet-flag setters
 * map a Coupon to an entity and upsert it through couponDao.
 */
@file:JvmName("WalletDataStorageKt")

package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponTypes
import de.ralmetra.app.business.factory.toEntityWithMappings
import de.ralmetra.app.persistence.dao.upsert
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.app.web.coupon.model.WalletCouponDto
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

public fun WalletDataStorage.rxAddOrRemoveFromWallet(coupon: Coupon): Single<Coupon> =
        rxSingle { addOrRemoveFromWallet(coupon) }

/**
 * Returns whatever getCouponsActive yields, so the wallet list follows that method's filter.
 */
public fun WalletDataStorage.rxGetAllCouponsInWallet(): Single<List<Coupon>> = rxSingle { getCouponsActive() }

public fun WalletDataStorage.rxContainsOutOfSyncCoupons(): Single<Boolean> =
        rxSingle { walletDao.containsOutOfSyncCoupons() }

public fun WalletDataStorage.rxGetAllCouponsInWalletCount(): Single<Long> =
        rxSingle { walletDao.countCouponsInWallet(CouponTypes.supportedTypes, System.currentTimeMillis()) }

public fun WalletDataStorage.rxGetCouponsExpired(): Single<List<Coupon>> = rxSingle { getCouponsExpired() }

public fun WalletDataStorage.rxGetCouponsRedeemed(): Single<List<Coupon>> = rxSingle { getCouponsRedeemed() }

public fun WalletDataStorage.rxGetPackageCouponsInWallet(): Single<List<Coupon>> =
        rxSingle { getPackageCouponsInWallet() }

public fun WalletDataStorage.rxGetWalletCoupons(walletDtos: List<WalletCouponDto>): Single<List<WalletCouponDto>> =
        rxSingle { getWalletCoupons(walletDtos) }

public fun WalletDataStorage.rxInsertDeactivatedCouponsToDb(
        couponDtos: List<CouponDto>,
        walletCouponDtos: List<WalletCouponDto>
): Single<Unit> = rxSingle {
    insertDeactivatedCouponsToDb(couponDtos, walletCouponDtos)
}

public fun WalletDataStorage.rxIsSingletonCouponInWallet(couponId: String): Single<Boolean> =
        rxSingle { walletDao.isSingletonCouponInWallet(couponId) }

public fun WalletDataStorage.rxLoadAllCoupons(): Single<List<Coupon>> = rxSingle { loadAllCoupons() }

// Updates both the synced and the local wallet flag.
public fun WalletDataStorage.rxSetInWallet(coupon: Coupon, inWallet: Boolean): Single<Unit> = rxSingle {
    val couponEntity = coupon.toEntityWithMappings().coupon
    // The whole entity comes from the given Coupon, so this upsert writes the Coupon's other
    // fields as well as the two flags.
    couponDao.upsert(couponEntity.copy(isInWallet = inWallet, isInWalletLocal = inWallet))
}

// Updates only the local wallet flag.
public fun WalletDataStorage.rxSetInWalletLocal(coupon: Coupon, inWallet: Boolean): Single<Unit> = rxSingle {
    val couponEntity = coupon.toEntityWithMappings().coupon
    // isInWallet keeps the value carried by the mapped Coupon, so it can differ from
    // isInWalletLocal afterwards.
    couponDao.upsert(couponEntity.copy(isInWalletLocal = inWallet))
}
