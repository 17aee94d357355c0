/*
 * Bridges suspend-based Room DAO calls to RxJava 2 types and turns stored coupon entities into
 * Coupon models through CouponFactory. Each Rx wrapper runs its DAO work only when subscribed, not
 * when the method is called. Saves from backend DTOs and from app models both go through one
 * transactional insert-or-update that rereads the stored row. A Flow-based watcher maps lists
 * without Rx.
 */
package de.ralmetra.app.android.business.coupon

import javax.inject.Inject
import androidx.room.withTransaction
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.business.factory.CouponEntityFactory
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.business.factory.toEntityWithMappings
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.LegacyCampaignDao
import de.ralmetra.app.persistence.dao.WalletDao
import de.ralmetra.app.persistence.dao.getCouponWithMappings
import de.ralmetra.app.persistence.dao.updateCouponEntity
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.web.coupon.model.CouponDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Dependencies are injected. legacyCampaignDao and couponFactory are internal, so other code in
 * the same module can use them.
 */
class CouponManagerCompat @Inject constructor(
    private val couponDao: CouponDao,
    private val walletDao: WalletDao,
    internal val legacyCampaignDao: LegacyCampaignDao,
    private val database: AppDatabase,
    private val couponEntityFactory: CouponEntityFactory,
    internal val couponFactory: CouponFactory,
) {

    fun getAllCoupons(
        types: Set<CouponType>,
        isInWallet: Boolean,
    ): Observable<List<Coupon>> = rxObservable {
        // The current time is read at subscription, so the cut-off is set by each new subscription
        // and not when the Observable was built.
        val coupons = when (isInWallet) {
            false -> couponDao.findActiveCouponsByTypes(
                types = types,
                validUntil = System.currentTimeMillis(),
            )
            true -> walletDao.findExpiredCoupons(
                validUntil = System.currentTimeMillis(),
                types = types,
            )
        }

        // Sends a single list. The Observable completes when the block returns, so it does not
        // follow later database changes.
        send(coupons.map(couponFactory::toCouponFromEntity))
    }

    /**
     * Any stored coupon is passed to updateEntity so the DTO can be applied to it. For an id not
     * stored yet, null is passed.
     */
    fun saveCouponSync(couponFromBackend: CouponDto): Single<Coupon> = rxSingle {
        val coupon = couponDao.getCouponWithMappings(couponFromBackend.id)?.coupon
        val couponEntity = couponEntityFactory.updateEntity(couponFromBackend, coupon)

        internalSaveCoupon(couponEntity)
    }

    // Inserts the entity (stamped with the local change date) if it is not stored yet, otherwise updates it.
    private suspend fun internalSaveCoupon(couponEntity: CouponEntity): Coupon =
        database.withTransaction {
            // Reading inside the transaction makes the existence check and the write commit
            // together.
            val entity = couponDao.getCouponWithMappings(couponEntity.id)
            if (entity?.coupon == null) {
                couponDao.insertCoupon(
                    couponEntity.copy(
                        localChangeDate = Date(Clock.System.now().toEpochMilliseconds()),
                    ),
                )
            } else {
                couponDao.updateCouponEntity(couponEntity)
            }

            // Rereads after the write, so the returned Coupon shows what was stored. This includes
            // the localChangeDate set on insert and any product mappings.
            couponFactory.toCouponFromEntity(couponDao.getCouponWithMappings(couponEntity.id)!!)
        }

    fun getActivatedLotteries(): Single<List<Coupon>> = rxSingle {
        legacyCampaignDao.deleteLegacyCampaigns(System.currentTimeMillis())
            .map(couponFactory::toCouponFromEntity)
    }

    fun getActiveSubscribedLegacyCampaignsCount(): Single<Long> = rxSingle {
        legacyCampaignDao.countLegacyCampaigns(validFrom = System.currentTimeMillis())
    }

    fun getCouponsObservable(couponIds: List<String>): Observable<List<Coupon>> = rxObservable {
        val result = couponDao.getCouponsByIds(couponIds).map(couponFactory::toCouponFromEntity)
        send(result)
    }

    fun getLastChangedCouponsInWallet(): Observable<List<Coupon>> = rxObservable {
        val coupons = walletDao.deleteExpiredBefore(System.currentTimeMillis())
            .map(couponFactory::toCouponFromEntity)
        send(coupons)
    }

    fun getLegacyCampaigns(affiliatedUserCode: String): Single<List<Coupon>> = rxSingle {
        legacyCampaignDao.getLegacyCampaignByCode(affiliatedUserCode).map(couponFactory::toCouponFromEntity)
    }

    /**
     * Unlike the list-returning methods, this emits each converted coupon as its own item and
     * completes after the last one. An empty result completes with no items.
     */
    fun getWonLotteryCoupons(campaignId: String): Observable<Coupon> = rxObservable {
        legacyCampaignDao.getLegacyCampaignByCode(campaignId)
            .map(couponFactory::toCouponFromEntity)
            .forEach {
                send(it)
            }
    }

    /**
     * Only the coupon part of the converted entity is saved. Its mappings are not passed on.
     */
    fun saveCoupon(coupon: Coupon): Completable = rxCompletable {
        internalSaveCoupon(coupon.toEntityWithMappings().coupon)
    }

    fun syncCouponsProducts(couponsProductsIds: Map<String, List<String>>?): Completable = rxCompletable {
        // A null map completes without calling the DAO.
        couponsProductsIds?.let { couponDao.updateProductMappings(it) }
    }

    /**
     * Does no database work itself. It converts each list the given Flow emits and stays cold
     * until collected.
     */
    fun watchLegacyCampaigns(
        legacyCampaigns: Flow<List<CouponWithProductEanMappings>>,
    ): Flow<List<Coupon>> = legacyCampaigns.map { it.map(couponFactory::toCouponFromEntity) }

    companion object
}
