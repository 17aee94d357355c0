/*
 * Holds one coupon as an immutable value that kotlinx.serialization can decode from and encode to
 * formats such as JSON, and that Android can pass between components as a Parcelable.
 */
package de.ralmetra.app.web.coupon.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CouponDto(
    val biocide: Boolean = false,
    val birthdaySplashURL: String? = null,
    val bonusCouponDescription: String? = null,
    val brandLogoUrl: String? = null,
    val brandName: String? = null,
    val campaignId: String? = null,
    val category: List<Int>? = null,
    val couponType: Int,
    val description: String? = null,
    val ean: String,
    val id: String,
    val imageUrl: String? = null,
    val legalNote: String? = null,
    val lotteryTickets: Int? = 0,
    val lotteryTypeId: Int? = 0,
    val maxRedemptions: Int = 0,
    val note: String? = null,
    val onlyOnePerWallet: Boolean,
    val personalMessage: String? = null,
    val priority: Long,
    val rebateExplanation: String? = null,
    val rebateText: String? = null,
    val rebateValue: String? = null,
    val redeemed: Boolean = false,
    val redemptions: Int = 0,
    val scanned: Int,
    @Contextual val showFrom: Date? = null,
    @Contextual val showTo: Date? = null,
    val storeLimit: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val redeemableAtPos: Boolean = false,
    val redeemableOnline: Boolean = false,
    val tags: Set<String>? = null,
    val tierTypeId: Int? = -1,
    val triggerSheet: Boolean = false,
) : Parcelable
