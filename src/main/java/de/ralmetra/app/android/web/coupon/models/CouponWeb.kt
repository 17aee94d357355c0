/*
 * Holds one coupon's data as an immutable value: texts, counters, visibility dates and flags.
 * @Parcelize generates the Parcelable code, so an instance can be written to and restored from a
 * Parcel.
 */
package de.ralmetra.app.android.web.coupon.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize writes every constructor property, so each one added must be a type it can write; id,
 * ean, the counters and flags are never null.
 */
@Parcelize
data class CouponWeb(
    val biocide: Boolean,
    val birthdaySplashURL: String?,
    val bonusCouponDescription: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val campaignId: String?,
    val category: List<Int>?,
    val couponType: Int,
    val description: String?,
    val ean: String,
    val expired: Boolean,
    val id: String,
    val imageUrl: String?,
    val legalNote: String?,
    val lotteryTickets: Int?,
    val lotteryTypeId: Int?,
    val maxRedemptions: Int,
    val note: String?,
    val onlyOnePerWallet: Boolean,
    val personalMessage: String?,
    val priority: Long,
    val rebateExplanation: String?,
    val rebateText: String?,
    val rebateValue: String?,
    val redeemed: Boolean,
    val redemptions: Int,
    val scanned: Int,
    val showFrom: Date?,
    val showTo: Date?,
    val storeLimit: String?,
    val subtitle: String?,
    val title: String?,

    val redeemableAtPos: Boolean,

    val redeemableOnline: Boolean,

    val tags: Set<String>?,
    val tierTypeId: Int?
): Parcelable
