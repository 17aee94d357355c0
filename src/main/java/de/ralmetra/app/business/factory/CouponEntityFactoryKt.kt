package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.web.coupon.model.CouponDto

/**
 * Extension function for converting a [Coupon] to a [CouponWithProductEanMappings]. Includes 1:N
 * mappings of EANs.
 */
fun Coupon.toEntityWithMappings() =
    CouponWithProductEanMappings(
        couponEntity = CouponEntity(
            biocide = biocide,
            birthdaySplashUrl = birthdaySplashUrl,
            bonusCouponDescription = bonusCouponDescription,
            brandLogoUrl = brandLogoUrl,
            brandName = brandName,
            campaignId = campaignId,
            categories = categories.toSet(),
            type = type,
            description = description,
            ean = ean,
            hasBeenSeen = hasBeenSeen,
            imageUrl = imageUrl,
            isInWallet = isInWallet,
            isInWalletLocal = isInWalletLocal,
            legalNote = legalNote,
            id = id,
            loadedAt = loadedAt,
            localChangeDate = localChangeDate,
            lotteryTickets = lotteryTickets,
            lotteryTypeId = lotteryTypeId,
            maxRedemptions = maxRedemptions,
            note = note,
            onlyOnePerWallet = onlyOnePerWallet,
            personalMessage = personalMessage,
            priority = priority,
            rebateExplanation = rebateExplanation,
            rebateText = rebateText,
            rebateValue = rebateValue,
            redeemed = redeemed,
            redemptions = redemptions,
            scanned = scanned,
            searchTexts = searchTexts,
            showFrom = showFrom,
            showTo = showTo,
            storeLimit = storeLimit,
            subtitle = subtitle,
            title = title,
            redeemableAtPos = redeemableAtPos,
            redeemableOnline = redeemableOnline,
            triggerSheet = triggerSheet
        ),
        productEanMappings = productEans.map {
            // Each entry of productEans gives one mapping row keyed by this coupon's id, the same
            // id as the couponEntity above. An empty productEans gives no rows, and a repeated EAN
            // gives a repeated row.
            CouponProductEanMappingEntity(
                couponId = id,
                productEan = it
            )
        }
    )

/**
 * Extension function for converting a [Coupon] to a [CouponDto].
 */
fun Coupon.toDto() =
    CouponDto(
        biocide = biocide,
        birthdaySplashURL = birthdaySplashUrl,
        bonusCouponDescription = bonusCouponDescription,
        brandLogoUrl = brandLogoUrl,
        brandName = brandName,
        campaignId = campaignId,
        category = categories.toList(),
        couponType = type.value,
        description = description,
        ean = ean,
        id = id,
        imageUrl = imageUrl,
        legalNote = legalNote,
        lotteryTickets = lotteryTickets,
        lotteryTypeId = lotteryTypeId,
        maxRedemptions = maxRedemptions,
        note = note,
        onlyOnePerWallet = onlyOnePerWallet,
        personalMessage = personalMessage,
        priority = priority,
        rebateExplanation = rebateExplanation,
        rebateText = rebateText,
        rebateValue = rebateValue,
        redeemed = redeemed,
        redemptions = redemptions,
        scanned = if (scanned) 1 else 0,
        showFrom = showFrom,
        showTo = showTo,
        storeLimit = storeLimit,
        subtitle = subtitle,
        title = title,
        redeemableAtPos = redeemableAtPos,
        redeemableOnline = redeemableOnline,
        tags = setOf(),
        triggerSheet = triggerSheet
    )
