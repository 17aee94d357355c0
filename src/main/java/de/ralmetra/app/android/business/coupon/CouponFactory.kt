package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.CouponVO
import de.ralmetra.app.android.ui.babywelt.BabyweltDisplayController

object CouponFactory {

    /**
     * forWallet affects only one flag: it is set just for CouponType.PAccount coupons.
     */
    fun toCouponVO(coupon: Coupon, forWallet: Boolean): CouponVO {
        val couponCategoryList: MutableList<Int> = ArrayList()
        var hasBabyworldCategory = false
        // A null category list yields an empty list and hasBabyworldCategory stays false.
        if (coupon.couponCategoryList != null) {
            for (couponCategory in coupon.couponCategoryList) {
                couponCategoryList.add(couponCategory.value)
                // The category value is turned into a String because FILTER_CATEGORY_IDS is
                // checked with strings.
                if (BabyweltDisplayController.FILTER_CATEGORY_IDS.contains(
                        couponCategory.value.toString()
                    )
                ) {
                    hasBabyworldCategory = true
                }
            }
        }

        val couponType = CouponType.fromValue(coupon.couponType)

        // Arguments are positional, so their order must match the CouponVO constructor; swapping
        // neighbours of the same type still compiles. Null tags become an empty set.
        val vo = CouponVO(
            coupon.biocide,
            coupon.birthdaySplashURL,
            coupon.bonusCouponDescription,
            coupon.brandLogoUrl,
            coupon.brandName,
            coupon.campaignId,
            couponCategoryList,
            couponType,
            coupon.description,
            coupon.ean,
            coupon.expired,
            coupon.hasBeenSeen,
            coupon.id,
            coupon.imageUrl,
            coupon.inWallet,
            coupon.inWalletLocal,
            hasBabyworldCategory,
            coupon.isPreview,
            coupon.legalNote,
            coupon.loadedAt,
            coupon.localChangeDate,
            coupon.lotteryTickets,
            coupon.lotteryTypeId,
            coupon.maxRedemptions,
            coupon.note,
            coupon.onlyOnePerWallet,
            coupon.personalMessage,
            coupon.primary,
            coupon.priority,
            getProductList(coupon),
            coupon.rebateExplanation,
            coupon.rebateText,
            coupon.rebateValue,
            coupon.redeemed,
            coupon.redeemableOnline,
            coupon.redeemableAtPos,
            coupon.redemptions,
            coupon.scanned,
            coupon.searchTexts,
            forWallet && couponType == CouponType.PAccount,
            coupon.showFrom,
            coupon.showTo,
            coupon.storeLimit,
            coupon.subtitle,
            coupon.tags ?: emptySet(),
            coupon.tierTypeId,
            coupon.title
        )
        return vo
    }

    /**
     * Splits on "|", trims, and drops blanks. For example, " A | |B" gives ["A", "B"]. Null
     * products give an empty list.
     */
    fun getProductList(coupon: Coupon): List<String> {
        return coupon.products
            ?.split("|")
            ?.map(String::trim)
            ?.filter(String::isNotEmpty)
            ?: emptyList()
    }
}
