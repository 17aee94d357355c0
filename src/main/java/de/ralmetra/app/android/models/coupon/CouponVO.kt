/*
 * Holds one coupon as an immutable value: text and image fields for display, wallet and redemption
 * flags and counters, and an optional show-from/show-to date window. Being a data class, equality
 * and copy() cover every constructor property, so two coupons differing only in a flag such as
 * hasBeenSeen are unequal.
 */
package de.ralmetra.app.android.models.coupon

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary constructor, so any new
 * parameter is carried across parcels automatically, provided its type is one Parcelize can write.
 */
@Parcelize
data class CouponVO(
    val biocide: Boolean,
    val birthdaySplashURL: String?,
    val bonusCouponDescription: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val campaignId: String?,
    val categoryIds: List<Int>,
    val couponType: CouponType,
    val description: String?,
    val ean: String,
    val expired: Boolean,
    val hasBeenSeen: Boolean,
    val id: String?,
    val imageUrl: String?,
    val inWallet: Boolean,
    val inWalletLocal: Boolean,
    val isBabyweltCoupon: Boolean,
    val isPreview: Boolean,
    val legalNote: String?,
    val loadedAt: Date?,
    val localChangeDate: Date?,
    val lotteryTickets: Int?,
    val lotteryTypeId: Int,
    val maxRedemptions: Int,
    val note: String?,
    val onlyOnePerWallet: Boolean,
    val personalMessage: String?,
    val primary: Long?,
    val priority: Long,
    val productEans: List<String>,
    val rebateExplanation: String?,
    val rebateText: String?,
    val rebateValue: String?,
    val redeemed: Boolean,
    val redeemableOnline: Boolean,
    val redeemableAtPos: Boolean,
    val redemptions: Int,
    val scanned: Int,
    val searchTexts: String?,
    val showAsExclusive: Boolean,
    val showFrom: Date?,
    val showTo: Date?,
    val storeLimit: String?,
    val subtitle: String?,
    val tags: Set<String>,
    val tierTypeId: Int?,
    val title: String?
) : Parcelable
