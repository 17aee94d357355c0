/*
 * Turns coupons into the app's Coupon model from two sources: a web CouponDto, or a stored entity
 * joined with its product EAN mappings. Both paths read the current account type from the user
 * profile repository at call time. Both also compute previewState, the next-week flag and
 * isExpired against the current clock through the top-level date helpers, so mapping the same
 * input later can give different flags. The web path fills local-only state with defaults, while
 * the entity path carries stored values through.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.persistence.util.joinWords
import de.ralmetra.app.persistence.util.nonEmptyVariants
import de.ralmetra.app.web.coupon.model.CouponDto
import java.util.Date
import javax.inject.Singleton
import kotlin.time.Clock

/**
 * A single shared instance, so every toCoupon call reuses the same searchTextHelper.
 */
@Singleton
class CouponFactoryImpl @Inject constructor(
    private val userProfileRepository: UserProfileRepository
) : CouponFactory {
    /**
     * Only toCoupon uses this, to normalize tag strings into search texts.
     */
    private val searchTextHelper = SearchTextHelper()

    /**
     * Maps a freshly fetched coupon. It starts unseen and outside the wallet, with no local change
     * or wallet date, loadedAt set to now and no product EANs, since the DTO carries none.
     */
    override fun toCoupon(couponDto: CouponDto): Coupon {
        // This is null while no user profile is loaded, which makes isPAccountStandard false for
        // every coupon.
        val accountType = userProfileRepository.userProfile.value?.accountType
        // Missing categories become an empty set and repeats collapse. Missing lotteryTickets
        // become 0, and isScanned is true only when scanned equals 1. Each tag is normalized: tags
        // that normalize to null add nothing, the rest are expanded with nonEmptyVariants and
        // joined, and an empty result is stored as null. A null showTo counts as expired.
        // isPAccountStandard needs account type A together with the PAccount coupon type.
        return Coupon(
            isBiocide = couponDto.biocide,
            birthdaySplashUrl = couponDto.birthdaySplashURL,
            bonusCouponDescription = couponDto.bonusCouponDescription,
            brandLogoUrl = couponDto.brandLogoUrl,
            brandName = couponDto.brandName,
            campaignId = couponDto.campaignId,
            categories = couponDto.category.orEmpty().toSet(),
            couponType = CouponType.fromValue(couponDto.couponType),
            description = couponDto.description,
            ean = couponDto.ean,
            hasBeenSeen = false,
            id = couponDto.id,
            imageUrl = couponDto.imageUrl,
            inWalletSince = null,
            isInWallet = false,
            isInWalletLocal = false,
            legalNote = couponDto.legalNote,
            loadedAt = Date(),
            localChangeDate = null,
            lotteryTickets = couponDto.lotteryTickets?.toInt() ?: 0,
            lotteryTypeId = couponDto.lotteryTypeId,
            maxRedemptions = couponDto.maxRedemptions,
            note = couponDto.note,
            isOnlyOnePerWallet = couponDto.onlyOnePerWallet,
            personalMessage = couponDto.personalMessage,
            priority = couponDto.priority,
            productEans = emptySet(),
            rebateExplanation = couponDto.rebateExplanation,
            rebateText = couponDto.rebateText,
            rebateValue = couponDto.rebateValue,
            isRedeemed = couponDto.redeemed,
            isRedeemableOnline = couponDto.redeemableOnline,
            isRedeemableAtPos = couponDto.redeemableAtPos,
            redemptions = couponDto.redemptions,
            isScanned = couponDto.scanned == 1,
            searchTexts = joinWords(
                couponDto.tags
                    .orEmpty()
                    .flatMap { searchTextHelper.normalize(it)?.nonEmptyVariants(true).orEmpty() }
            ).takeIf { it.isNotEmpty() },
            showFrom = couponDto.showFrom,
            showTo = couponDto.showTo,
            storeLimit = couponDto.storeLimit,
            subTitle = couponDto.subtitle,
            title = couponDto.title,
            isPAccountStandard = accountType == UserProfile.AccountType.A && CouponType.fromValue(couponDto.couponType) == CouponType.PAccount,
            previewState = getPreviewState(couponDto.showFrom),
            isExpirationDateWithinNextWeek = isWithinNextWeek(couponDto.showTo),
            isExpired = couponDto.showTo?.before(Date(Clock.System.now().toEpochMilliseconds())) ?: true,
            isTriggerSheet = couponDto.triggerSheet
        )
    }

    /**
     * Rebuilds a coupon from storage and keeps its stored flags, dates and search texts. The
     * account-dependent and time-dependent flags are recomputed rather than read from the entity,
     * and inWalletSince is set to null here as well.
     */
    override fun toCouponFromEntity(couponEntity: CouponWithProductEanMappings): Coupon {
        val accountType = userProfileRepository.userProfile.value?.accountType
        // Inside with, unqualified names read fields of the stored coupon, while couponEntity
        // still reaches the mappings.
        val coupon = with(couponEntity.coupon) {
            // Collects the EAN of each mapping into a set, so a repeated EAN appears once and an
            // entity with no mappings gives an empty set.
            Coupon(
                isBiocide = isBiocide,
                birthdaySplashUrl = birthdaySplashUrl,
                bonusCouponDescription = bonusCouponDescription,
                brandLogoUrl = brandLogoUrl,
                brandName = brandName,
                campaignId = campaignId,
                categories = categories,
                couponType = type,
                description = description,
                ean = ean,
                hasBeenSeen = hasBeenSeen,
                id = id,
                imageUrl = imageUrl,
                inWalletSince = null,
                isInWallet = isInWallet,
                isInWalletLocal = isInWalletLocal,
                legalNote = legalNote,
                loadedAt = loadedAt,
                localChangeDate = localChangeDate,
                lotteryTickets = lotteryTickets,
                lotteryTypeId = lotteryTypeId,
                maxRedemptions = maxRedemptions,
                note = note,
                isOnlyOnePerWallet = isOnlyOnePerWallet,
                personalMessage = personalMessage,
                priority = priority,
                productEans = couponEntity.productEanMappings.map { it.productEan }.toSet(),
                rebateExplanation = rebateExplanation,
                rebateText = rebateText,
                rebateValue = rebateValue,
                isRedeemed = isRedeemed,
                isRedeemableOnline = isRedeemableOnline,
                isRedeemableAtPos = isRedeemableAtPos,
                redemptions = redemptions,
                isScanned = isScanned,
                searchTexts = searchTexts,
                showFrom = showFrom,
                showTo = showTo,
                storeLimit = storeLimit,
                subTitle = subTitle,
                title = title,
                isPAccountStandard = accountType == UserProfile.AccountType.A && type == CouponType.PAccount,
                previewState = getPreviewState(showFrom),
                isExpirationDateWithinNextWeek = isWithinNextWeek(showTo),
                isExpired = showTo?.before(Date(Clock.System.now().toEpochMilliseconds())) ?: true,
                isTriggerSheet = isTriggerSheet
            )
        }
        return coupon
    }
}
