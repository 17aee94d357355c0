/*
 * Carries one coupon through the app as a Parcelable value, so a whole coupon, its preview state
 * included, can be put into an Intent or Bundle. The constructor properties hold the data, while
 * the getters in the class body only re-expose them under other names or derive small values.
 * Those getters compute on each read, so they always agree with the stored fields. Tracking reads
 * the coupon through CouponTrackable, using the overridden brandName, ean and id and the name,
 * discount label and end date defined below.
 */
package de.ralmetra.app.android.models.coupon

import android.os.Parcelable
import de.ralmetra.tracking.models.CouponTrackable
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A coupon as the app shows it: the server's data (see business.factory.CouponFactoryImpl) with
 * the local state kept in the database (seen, wallet flags, change date).
 */
@Parcelize
data class Coupon(
    val isBiocide: Boolean,
    val birthdaySplashUrl: String?,
    val bonusCouponDescription: String?,
    val brandLogoUrl: String?,
    override val brandName: String?,
    val campaignId: String?,
    val categories: Set<Int>,
    val couponType: CouponType,
    val description: String?,
    override val ean: String,
    val hasBeenSeen: Boolean,
    override val id: String,
    val imageUrl: String?,
    val inWalletSince: Date?,
    val isInWallet: Boolean,
    val isInWalletLocal: Boolean,
    val legalNote: String?,
    val loadedAt: Date,
    val localChangeDate: Date?,
    val lotteryTickets: Int,
    val lotteryTypeId: Int?,
    val maxRedemptions: Int,
    val note: String?,
    val isOnlyOnePerWallet: Boolean,
    val personalMessage: String?,
    val priority: Long,
    val productEans: Set<String>,
    val rebateExplanation: String?,
    val rebateText: String?,
    val rebateValue: String?,
    val isRedeemed: Boolean,
    val isRedeemableOnline: Boolean,
    val isRedeemableAtPos: Boolean,
    val redemptions: Int,
    val isScanned: Boolean,
    val searchTexts: String?,
    val showFrom: Date?,
    val showTo: Date?,
    val storeLimit: String?,
    val subTitle: String?,
    val title: String?,
    val isPAccountStandard: Boolean,
    val previewState: PreviewState,
    val isExpirationDateWithinNextWeek: Boolean,
    val isExpired: Boolean,
    val isTriggerSheet: Boolean = false
) : Parcelable, CouponTrackable {

    val type: CouponType get() = couponType
    val activated: Boolean get() = isInWallet
    val activatedAt: Date? get() = inWalletSince
    /**
     * A coupon without a start date counts as valid from time 0, the epoch, so any comparison
     * against a current time treats it as already started.
     */
    val validFrom: Date get() = showFrom ?: Date(0L)
    val validUntil: Date? get() = showTo
    val subtitle: String? get() = subTitle
    val biocide: Boolean get() = isBiocide
    val isRedeemableInStore: Boolean get() = isRedeemableAtPos
    /**
     * Only the type decides this; lotteryTickets and lotteryTypeId are not consulted.
     */
    val isLotteryCoupon: Boolean get() = couponType == CouponType.Lottery
    val imageDescription: String? get() = title
    val couponId: String get() = id
    val redeemableOnline: Boolean get() = isRedeemableOnline
    val isSingleton: Boolean get() = isOnlyOnePerWallet
    val eans: Set<String> get() = productEans
    val categoryIds: Set<Int> get() = categories
    /**
     * Always a list with exactly one element, the numeric value of couponType.
     */
    val couponTypes: List<Int> get() = listOf(couponType.value)
    val logoUrl: String? get() = brandLogoUrl
    /**
     * Tracking gets an empty string instead of null when the coupon has no title.
     */
    override val name: String get() = title.orEmpty()
    override val trackableDiscountLabel: String? get() = rebateText
    /**
     * Converted in the device's current time zone, so a showTo near midnight can give different
     * days in different zones; a null showTo gives null.
     */
    override val trackableShowTo: LocalDate? get() = showTo?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
    /** Babywelt-exclusive coupons are given to members and cannot be toggled in the wallet. */
    val isExclusive: Boolean get() = couponType == CouponType.BabyworldExclusive

    sealed class PreviewState : Parcelable {
        @Parcelize
        data object NotPreview : PreviewState()

        @Parcelize
        data object AvailableToday : PreviewState()

        @Parcelize
        data object Tomorrow : PreviewState()

        /**
         * The only state that holds data, a day count; the other three are objects without fields.
         */
        @Parcelize
        data class InXDays(val days: Long) : PreviewState()
    }

    companion object {
        /**
         * 10 × 24 × 60 × 60 × 1000 = 864,000,000 milliseconds; the L suffix makes the whole
         * product a Long.
         */
        const val TEN_DAYS_MILLIS: Long = 10L * 24 * 60 * 60 * 1000
    }
}
