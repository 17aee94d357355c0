/*
 * Converts stored coupons into CouponVO display objects, from either the greenDAO entity or the
 * newer model class. Both paths fill the same constructor by position and derive the category id
 * list. Both set a Babyworld flag when any category appears in
 * BabyweltDisplayController.FILTER_CATEGORY_IDS. The wallet-only flag is set just when forWallet
 * is true and the type is PAccount. The entity path parses its pipe-separated product string
 * through getProductList, while the model already holds a product list.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.CouponVO
import de.ralmetra.app.android.models.coupon.isPreview
import de.ralmetra.app.android.ui.babywelt.BabyweltDisplayController

object CouponFactory {

    /**
     * A null category list yields an empty id list and no Babyworld flag; once any category
     * matches, the flag stays true.
     */
    fun toCouponVO(coupon: Coupon, forWallet: Boolean): CouponVO {
        val couponCategoryList: MutableList<Int> = ArrayList()
        var hasBabyworldCategory = false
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

        // The parsed type feeds both the VO and the PAccount wallet check below.
        val couponType = CouponType.fromValue(coupon.couponType)

        // Arguments are positional, so their order must follow CouponVO's constructor; the second
        // toCouponVO passes the same order and must change with it. With forWallet true, a
        // PAccount coupon sets the wallet flag, while a Default coupon leaves it false.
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
     * The same value object from the current (Room) coupon model, for callers that read coupons
     * through CouponManager (GetBirthdayCoupon). Written field by
     * field after the greenDAO version above; the model has no primary key, tags or tier type
     * (null / empty), a missing lottery type id becomes 0 and the scanned flag 1/0.
     */
    fun toCouponVO(
        coupon: de.ralmetra.app.android.models.coupon.Coupon,
        forWallet: Boolean
    ): CouponVO {
        // Category ids are copied into a list; any stops at the first id whose string form is a
        // filter id.
        val categoryIds = coupon.categories.toList()
        val hasBabyworldCategory = categoryIds.any {
            BabyweltDisplayController.FILTER_CATEGORY_IDS.contains(it.toString())
        }
        // Products are copied from productEans as they are, not parsed as getProductList does for
        // the entity.
        return CouponVO(
            coupon.isBiocide,
            coupon.birthdaySplashUrl,
            coupon.bonusCouponDescription,
            coupon.brandLogoUrl,
            coupon.brandName,
            coupon.campaignId,
            categoryIds,
            coupon.couponType,
            coupon.description,
            coupon.ean,
            coupon.isExpired,
            coupon.hasBeenSeen,
            coupon.id,
            coupon.imageUrl,
            coupon.isInWallet,
            coupon.isInWalletLocal,
            hasBabyworldCategory,
            coupon.isPreview,
            coupon.legalNote,
            coupon.loadedAt,
            coupon.localChangeDate,
            coupon.lotteryTickets,
            coupon.lotteryTypeId ?: 0,
            coupon.maxRedemptions,
            coupon.note,
            coupon.isOnlyOnePerWallet,
            coupon.personalMessage,
            null,
            coupon.priority,
            coupon.productEans.toList(),
            coupon.rebateExplanation,
            coupon.rebateText,
            coupon.rebateValue,
            coupon.isRedeemed,
            coupon.isRedeemableOnline,
            coupon.isRedeemableAtPos,
            coupon.redemptions,
            if (coupon.isScanned) 1 else 0,
            coupon.searchTexts,
            forWallet && coupon.couponType == CouponType.PAccount,
            coupon.showFrom,
            coupon.showTo,
            coupon.storeLimit,
            coupon.subTitle,
            emptySet(),
            null,
            coupon.title
        )
    }

    /**
     * Splits on the pipe, trims each piece and drops blank ones; a null product string gives an
     * empty list, so " 12 | |34" becomes 12 and 34.
     */
    fun getProductList(coupon: Coupon): List<String> {
        return coupon.products
            ?.split("|")
            ?.map(String::trim)
            ?.filter(String::isNotEmpty)
            ?: emptyList()
    }
}
