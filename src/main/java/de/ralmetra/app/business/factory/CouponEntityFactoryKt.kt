/*
 * Converts the Coupon model back to storage and web shapes. toEntityWithMappings builds the stored
 * coupon plus one EAN mapping row per product EAN, keeping the local fields the model holds (seen,
 * wallet flags, load time, search texts). toDto rebuilds a CouponDto with the reverse encodings of
 * the entity factory: isScanned becomes 1 or 0, and the coupon type becomes its value. toDto sends
 * an empty tag set and has no place for local flags. Passing its result through
 * CouponEntityFactoryImpl.createEntity therefore yields null search texts and false seen and
 * wallet flags.
 */
@file:JvmName("CouponEntityFactoryKt")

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
        coupon = CouponEntity(
            isBiocide = isBiocide,
            birthdaySplashUrl = birthdaySplashUrl,
            bonusCouponDescription = bonusCouponDescription,
            brandLogoUrl = brandLogoUrl,
            brandName = brandName,
            campaignId = campaignId,
            categories = categories.toSet(),
            type = couponType,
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
            isOnlyOnePerWallet = isOnlyOnePerWallet,
            personalMessage = personalMessage,
            priority = priority,
            rebateExplanation = rebateExplanation,
            rebateText = rebateText,
            rebateValue = rebateValue,
            isRedeemed = isRedeemed,
            redemptions = redemptions,
            isScanned = isScanned,
            searchTexts = searchTexts,
            showFrom = showFrom,
            showTo = showTo,
            storeLimit = storeLimit,
            subTitle = subTitle,
            title = title,
            isRedeemableAtPos = isRedeemableAtPos,
            isRedeemableOnline = isRedeemableOnline,
            isTriggerSheet = isTriggerSheet
        ),
        productEanMappings = productEans.map {
            // Each mapping row takes the coupon's id. Three product EANs give three rows pointing
            // at that id, and an empty list gives none. Repeated EANs give repeated rows, since
            // the list is mapped as it is.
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
        biocide = isBiocide,
        birthdaySplashURL = birthdaySplashUrl,
        bonusCouponDescription = bonusCouponDescription,
        brandLogoUrl = brandLogoUrl,
        brandName = brandName,
        campaignId = campaignId,
        category = categories.toList(),
        couponType = couponType.value,
        description = description,
        ean = ean,
        id = id,
        imageUrl = imageUrl,
        legalNote = legalNote,
        lotteryTickets = lotteryTickets,
        lotteryTypeId = lotteryTypeId,
        maxRedemptions = maxRedemptions,
        note = note,
        onlyOnePerWallet = isOnlyOnePerWallet,
        personalMessage = personalMessage,
        priority = priority,
        rebateExplanation = rebateExplanation,
        rebateText = rebateText,
        rebateValue = rebateValue,
        redeemed = isRedeemed,
        redemptions = redemptions,
        scanned = if (isScanned) 1 else 0,
        showFrom = showFrom,
        showTo = showTo,
        storeLimit = storeLimit,
        subtitle = subTitle,
        title = title,
        redeemableAtPos = isRedeemableAtPos,
        redeemableOnline = isRedeemableOnline,
        tags = setOf(),
        triggerSheet = isTriggerSheet
    )
