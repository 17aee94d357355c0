/*
 * Builds CouponEntity rows from coupon DTOs. Creating is updating with no old row, so updateEntity
 * alone decides every field. Server data always comes from the DTO. Local state (seen flag, both
 * wallet flags, load time, local change date) is carried over from the old row when one is given.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.persistence.util.joinWords
import de.ralmetra.app.persistence.util.nonEmptyVariants
import de.ralmetra.app.web.coupon.model.CouponDto
import java.util.Date
import javax.inject.Singleton

@Singleton
class CouponEntityFactoryImpl @Inject constructor() : CouponEntityFactory {

    override fun createEntity(couponDto: CouponDto): CouponEntity =
        updateEntity(couponDto, null)

    /**
     * With oldEntity null, hasBeenSeen and both wallet flags start false, loadedAt is now, and
     * localChangeDate is null. With an old row these keep their stored values, so a server refresh
     * does not reset local changes. Missing categories give an empty set and missing lottery
     * tickets give 0. isScanned is true only for scanned == 1. For search texts, each tag is
     * normalized, its non-empty variants (excluding the input) are joined, and an empty join is
     * stored as null.
     */
    override fun updateEntity(couponDto: CouponDto, oldEntity: CouponEntity?): CouponEntity =
        CouponEntity(
            id = couponDto.id,
            isBiocide = couponDto.biocide,
            birthdaySplashUrl = couponDto.birthdaySplashURL,
            bonusCouponDescription = couponDto.bonusCouponDescription,
            brandLogoUrl = couponDto.brandLogoUrl,
            brandName = couponDto.brandName,
            campaignId = couponDto.campaignId,
            categories = couponDto.category.orEmpty().toSet(),
            type = CouponType.fromValue(couponDto.couponType),
            description = couponDto.description,
            ean = couponDto.ean,
            hasBeenSeen = oldEntity?.hasBeenSeen ?: false,
            imageUrl = couponDto.imageUrl,
            isInWallet = oldEntity?.isInWallet ?: false,
            isInWalletLocal = oldEntity?.isInWalletLocal ?: false,
            legalNote = couponDto.legalNote,
            loadedAt = oldEntity?.loadedAt ?: Date(),
            localChangeDate = oldEntity?.localChangeDate,
            lotteryTickets = couponDto.lotteryTickets ?: 0,
            lotteryTypeId = couponDto.lotteryTypeId,
            maxRedemptions = couponDto.maxRedemptions,
            note = couponDto.note,
            isOnlyOnePerWallet = couponDto.onlyOnePerWallet,
            personalMessage = couponDto.personalMessage,
            priority = couponDto.priority,
            rebateExplanation = couponDto.rebateExplanation,
            rebateText = couponDto.rebateText,
            rebateValue = couponDto.rebateValue,
            isRedeemed = couponDto.redeemed,
            redemptions = couponDto.redemptions,
            isScanned = couponDto.scanned == 1,
            searchTexts = couponDto.tags.orEmpty()
                .flatMap { SearchTextHelper.buildNormalization(it).nonEmptyVariants(includeInput = false) }
                .let(::joinWords)
                .ifEmpty { null },
            showFrom = couponDto.showFrom,
            showTo = couponDto.showTo,
            storeLimit = couponDto.storeLimit,
            subTitle = couponDto.subtitle,
            title = couponDto.title,
            isRedeemableAtPos = couponDto.redeemableAtPos,
            isRedeemableOnline = couponDto.redeemableOnline,
            isTriggerSheet = couponDto.triggerSheet
        )
}
