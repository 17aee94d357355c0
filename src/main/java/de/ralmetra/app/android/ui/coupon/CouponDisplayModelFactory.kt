/*
 * Turns Coupon records into CouponDisplayModel objects for the coupon UI. Fields are copied one by
 * one, and the display-only settings are filled in: the validity text mode and the visibilities
 * used when the biocide flag or the note is absent. The instance create and the companion
 * createList both go through the companion create with the Defaults values. Callers that need
 * other settings call the companion create directly.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.business.coupon.LotteryType
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel.ValidityTextMode
import de.ralmetra.app.android.ui.shared.Visibility
import de.ralmetra.app.feature.coupon.compat.isBlockedCoupon
import javax.inject.Inject

class CouponDisplayModelFactory @Inject constructor() {

    /**
     * The note's absent visibility follows the biocide one, so both default to GONE.
     */
    object Defaults {
        val defaultValidityTextMode = ValidityTextMode.PERIOD
        val defaultBiocideAbsentVisibility = Visibility.GONE
        val defaultNoteAbsentVisibility = defaultBiocideAbsentVisibility
    }

    fun create(coupon: Coupon) = create(
            coupon,
            Defaults.defaultValidityTextMode,
            Defaults.defaultBiocideAbsentVisibility,
            Defaults.defaultNoteAbsentVisibility
    )

    companion object {

        // The mapped list is copied into a new ArrayList; an empty input gives an empty list.
        fun createList(coupons: List<Coupon>): ArrayList<CouponDisplayModel> {
            val biocideVisibility = Defaults.defaultBiocideAbsentVisibility
            val noteVisibility = Defaults.defaultNoteAbsentVisibility

            return ArrayList(coupons.map { create(it, Defaults.defaultValidityTextMode, biocideVisibility, noteVisibility) })
        }

        fun create(
                coupon: Coupon,
                validityTextMode: ValidityTextMode,
                biocideAbsentVisibility: Visibility,
                noteAbsentVisibility: Visibility
        ) = CouponDisplayModel().apply {
            ean = coupon.ean
            this.validityTextMode = validityTextMode
            productName = coupon.title
            rebateText = coupon.rebateText
            rebateSubText = coupon.rebateValue
            productImageUrl = coupon.imageUrl
            brandImageUrl = coupon.brandLogoUrl
            description = coupon.description
            isInWallet = coupon.isInWallet
            legalNote = coupon.legalNote
            showFrom = coupon.showFrom
            showTo = coupon.showTo
            brandName = coupon.brandName
            loadedAt = coupon.loadedAt
            previewState = coupon.previewState
            setHasBeenSeen(coupon.hasBeenSeen)
            isRedeemed = coupon.isRedeemed
            subtitle = coupon.subtitle
            // title is copied from productName, which was just set, so it always equals
            // coupon.title.
            title = productName
            shouldHideButton = false
            setScanned(coupon.isScanned)
            rebateExplanation = coupon.rebateExplanation
            couponType = coupon.couponType
            couponId = coupon.couponId
            priority = coupon.priority
            campaignId = coupon.campaignId
            lotteryTickets = coupon.lotteryTickets
            searchTexts = coupon.searchTexts
            personalMessage = coupon.personalMessage
            // A null lotteryTypeId leaves lotteryType null; otherwise the id is converted with
            // toInt and looked up through LotteryType.fromValue.
            lotteryType = coupon.lotteryTypeId?.let {
                LotteryType.fromValue(it.toInt())
            }
            couponNote = coupon.note
            setBiocide(coupon.biocide)
            // toMutableList makes new lists, so changes to the model's products or categories do
            // not reach the coupon's lists.
            products = coupon.productEans.toMutableList()
            showAsExclusive = coupon.isExclusive
            categories = coupon.categories.toMutableList()
            redeemableAtPos = coupon.isRedeemableAtPos
            redeemableOnline = coupon.redeemableOnline
            isBabyworldCoupon = coupon.isBlockedCoupon()
            isRunningOut = coupon.isExpirationDateWithinNextWeek
            // The visibilities passed in are assigned last and replace whatever the model held
            // before.
            biocideAbsentVisibility.let { this.biocideAbsentVisibility = it }
            noteAbsentVisibility.let { this.noteAbsentVisibility = it }
        }
    }
}
