/*
 * Keeps the local coupon database in step with the wallet. It flips a coupon's wallet state and
 * reads active, expired, redeemed and package coupons through the DAOs, mapping each entity to a
 * Coupon with CouponFactory. Wallet sync from server DTOs runs inside one database transaction:
 * prepareDatabaseForSync clears the wallet flags, each incoming wallet coupon re-marks its stored
 * row, DTOs with no stored row are returned to the caller, and expired rows that are not in the
 * wallet are deleted. insertDeactivatedCouponsToDb first stores coupons missing locally and then
 * applies the wallet DTOs to them.
 */
package de.ralmetra.app.android.business.coupon

import javax.inject.Inject
import androidx.room.withTransaction
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.CouponTypes
import de.ralmetra.app.business.factory.CouponEntityFactory
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.business.factory.toEntityWithMappings
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.WalletDao
import de.ralmetra.app.persistence.dao.findCouponWithMappings
import de.ralmetra.app.persistence.dao.updateCoupon
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.app.web.coupon.model.WalletCouponDto
import java.util.Date

class WalletDataStorage @Inject constructor(
    private val database: AppDatabase,
    internal val couponDao: CouponDao,
    internal val walletDao: WalletDao,
    private val couponEntityFactory: CouponEntityFactory,
    private val couponFactory: CouponFactory,
) {
    /**
     * Toggles isInWallet and stamps localChangeDate with the current time. Only the coupon row
     * from toEntityWithMappings is written, and the toggled model is returned, so callers do not
     * need to reload it.
     */
    suspend fun addOrRemoveFromWallet(coupon: Coupon): Coupon {
        val updated = coupon.copy(
            isInWallet = !coupon.isInWallet,
            localChangeDate = Date()
        )

        val updatedCoupon = updated.toEntityWithMappings().coupon
        couponDao.updateCoupon(updatedCoupon)

        return updated
    }

    suspend fun getCouponsActive(): List<Coupon> = walletDao
        .findActiveCoupons(CouponTypes.supportedTypes)
        .map(couponFactory::toCouponFromEntity)


    /**
     * Whether a coupon has expired is judged against the current time in milliseconds, taken when
     * this is called.
     */
    suspend fun getCouponsExpired(): List<Coupon> = walletDao
        .findExpiredCoupons(CouponTypes.supportedTypes, System.currentTimeMillis())
        .map(couponFactory::toCouponFromEntity)

    suspend fun getCouponsRedeemed(): List<Coupon> = couponDao
        .getRedeemedCoupons(CouponTypes.supportedTypes)
        .map(couponFactory::toCouponFromEntity)

    suspend fun loadAllCoupons(): List<Coupon> {
        val entities = couponDao.getAllWithMappings()
        return entities.map { couponFactory.toCouponFromEntity(it) }
    }

    // Returns the wallet coupons that are not yet stored locally.
    suspend fun getWalletCoupons(walletCouponDtos: List<WalletCouponDto>): List<WalletCouponDto> {
        val walletCoupons = mutableListOf<WalletCouponDto>()

        // The reset, the re-marking and the deletion commit together, so a failure partway through
        // leaves no coupon half-synced.
        database.withTransaction {
            prepareDatabaseForSync()
            walletCouponDtos.forEach { coupon ->
                couponDao.findCouponWithMappings(coupon.id ?: "")?.coupon
                    ?.let { couponEntity ->
                        if (couponEntity.type == CouponType.Lottery) {
                            // Lottery coupons only get both wallet flags set. Their redeemed state
                            // is left as stored, unlike the other types, which take it from the
                            // DTO.
                            couponDao.updateCoupon(
                                couponEntity.copy(
                                    isInWallet = true,
                                    isInWalletLocal = true
                                )
                            )
                        } else {
                            updateCouponFromDto(couponEntity, coupon)
                        }
                    }
                    ?: walletCoupons.add(coupon)
            }

            // This runs after re-marking. It deletes coupons that expired before now and whose id
            // is not among the incoming DTO ids.
            removeDeactivatedCouponsNotInWallet(walletCouponDtos)
        }

        return walletCoupons
    }

    // Resets the wallet flags of all stored coupons before they are synced again.
    private suspend fun prepareDatabaseForSync() {
        couponDao.updateCoupons(
            couponDao.getAllWithMappings().map { couponWithMappings ->
                with(couponWithMappings.coupon) {
                    // isInWallet survives only when showTo is null or already past, so a coupon
                    // whose showTo lies in the future becomes false. isInWalletLocal is cleared
                    // for lottery coupons and kept for all other types.
                    copy(
                        isInWallet = (showTo?.before(Date()) ?: true) && isInWallet,
                        isInWalletLocal = type != CouponType.Lottery && isInWalletLocal
                    )
                }
            }
        )
    }

    private suspend fun removeDeactivatedCouponsNotInWallet(walletCouponDtos: List<WalletCouponDto>) {
        val walletCouponIds = walletCouponDtos.map { it.id }
        val expiredNotInWallet =
            couponDao.getExpiredBefore(System.currentTimeMillis())
                .filter { it.id !in walletCouponIds }

        couponDao.deleteCoupons(expiredNotInWallet)
    }

    /**
     * Coupons with no stored row are inserted already flagged as in the wallet, while existing
     * rows are not overwritten. After that, each wallet DTO that has a stored match gets its flags
     * and redeemed state applied.
     */
    internal suspend fun insertDeactivatedCouponsToDb(
        couponDtos: List<CouponDto>,
        walletCouponDtos: List<WalletCouponDto>
    ) {
        database.withTransaction {
            couponDtos.forEach { couponDto ->
                if (couponDao.findCouponWithMappings(couponDto.id) == null) {
                    val couponEntity = couponEntityFactory.createEntity(couponDto).copy(
                        isInWallet = true,
                        isInWalletLocal = true
                    )
                    couponDao.insertCoupon(couponEntity)
                }
            }

            walletCouponDtos.forEach { walletCouponDto ->
                couponDao.findCouponWithMappings(walletCouponDto.id ?: "")?.let { couponWithMappings ->
                    updateCouponFromDto(couponWithMappings.coupon, walletCouponDto)
                }
            }
        }
    }

    private suspend fun updateCouponFromDto(
        couponEntity: CouponEntity,
        walletCouponDto: WalletCouponDto
    ) {
        // isRedeemed is true only when the DTO value equals 1. A value of 0 or null gives false.
        couponDao.updateCoupon(
            couponEntity.copy(
                isInWallet = true,
                isInWalletLocal = true,
                isRedeemed = walletCouponDto.isRedeemed == 1
            )
        )
    }

    suspend fun getPackageCouponsInWallet(): List<Coupon> {
        // This uses the same active-coupon query as getCouponsActive, but it is limited to the
        // Package type instead of all supported types.
        return walletDao
            .findActiveCoupons(setOf(CouponType.Package))
            .map(couponFactory::toCouponFromEntity)
    }
}
