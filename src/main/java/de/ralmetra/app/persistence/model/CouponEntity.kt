/*
 * Room table row for one coupon, keyed by a string id. It holds the coupon's texts, EAN,
 * redemption counts and limits, an optional display window, and both isInWallet and
 * isInWalletLocal with a nullable localChangeDate.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ralmetra.app.android.models.coupon.CouponType
import java.util.Date

/**
 * Room names the table after the class. The categories set and the Date columns cannot be stored
 * by Room directly, so they depend on type converters. Unlike in ContentEntity, showFrom and
 * showTo may be null here.
 */
@Entity
data class CouponEntity(
    @PrimaryKey val id: String,

    val isBiocide: Boolean,
    val birthdaySplashUrl: String?,
    val bonusCouponDescription: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val campaignId: String?,
    val categories: Set<Int>,
    val type: CouponType,
    val description: String?,
    val ean: String,
    val hasBeenSeen: Boolean,
    val imageUrl: String?,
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
    val rebateExplanation: String?,
    val rebateText: String?,
    val rebateValue: String?,
    val isRedeemed: Boolean,
    val redemptions: Int,
    val isScanned: Boolean,
    val searchTexts: String?,
    val showFrom: Date?,
    val showTo: Date?,
    val storeLimit: String?,
    val subTitle: String?,
    val title: String?,
    val isRedeemableAtPos: Boolean,
    val isRedeemableOnline: Boolean,
    val isTriggerSheet: Boolean,
)
