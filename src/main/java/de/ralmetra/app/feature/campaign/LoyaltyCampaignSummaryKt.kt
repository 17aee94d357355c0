/*
 * Maps a Campaign into a LoyaltyCampaignSummary for display. It first derives the in-app price
 * from the variant. It then builds the matching Progression from the variant and collection type.
 * It converts the validity timestamps into dates in the given time zone and picks a shipment text.
 * It also looks up the two legal documents by type. UNKNOWN variants or collection types throw
 * here, and the summary's constructors add their own checks.
 */
@file:JvmName("LoyaltyCampaignSummaryKt")

package de.ralmetra.app.feature.campaign

import android.content.Context
import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.feature.coupon.CouponEan
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalTime::class)
internal fun Campaign.toLoyaltyCampaignSummary(
    isUserAddressAvailable: Boolean,
    isParticipationAllowed: Boolean,
    currentDate: LocalDate,
    context: Context,
    tz: TimeZone,
): LoyaltyCampaignSummary {
    val legals = legalTexts
    // A CODE or COUPON campaign without a promo code or coupon EAN simply gets no price rather
    // than failing.
    val inAppPrice = when (variantType) {
        VariantType.UNKNOWN ->
            throw IllegalArgumentException(
                "Unknown variant type is not supported," +
                    " but got it for campaign $id" +
                    " of collection type $collectionType.",
            )

        VariantType.CODE -> promoCode?.let { LoyaltyCampaignSummary.InAppPrice.Code(it) }

        VariantType.COUPON -> couponEan?.let { LoyaltyCampaignSummary.InAppPrice.Coupon(CouponEan(it)) }

        VariantType.LOTTERY,
        VariantType.PARTICIPATE,
        VariantType.GIFT,
        -> null
    }
    // PARTICIPATE skips the collection-type check. Participate stores the type as given, including
    // UNKNOWN.
    val progression = when (variantType) {
        VariantType.UNKNOWN ->
            throw IllegalArgumentException(
                "Unknown variant type is not supported," +
                    " but got it for campaign $id" +
                    " of collection type $collectionType.",
            )

        VariantType.CODE,
        VariantType.COUPON,
        VariantType.LOTTERY,
        VariantType.GIFT,
        -> when (collectionType) {
            CollectionType.UNKNOWN ->
                throw IllegalArgumentException(
                    "Unknown collection type is not supported, but got it for campaign $id with" +
                        " variant type $variantType.",
                )

            CollectionType.PRODUCTS_COUNT -> {
                // Progress is capped at the threshold before building the progression. For
                // example, progress 12 and threshold 10 become current 10.
                val progressInt = progress.coerceAtMost(threshold).toInt()
                val thresholdInt = threshold.toInt()
                LoyaltyCampaignSummary.Progression.ProductsCount(
                    current = progressInt,
                    threshold = thresholdInt,
                    variant = variantType,
                    inAppPrice = inAppPrice,
                )
            }

            CollectionType.PRODUCTS_SUM,
            CollectionType.RECEIPTS_SUM,
            -> LoyaltyCampaignSummary.Progression.Sum(
                type = collectionType,
                current = MonetaryAmount.ofEuros(progress.coerceAtMost(threshold)),
                threshold = MonetaryAmount.ofEuros(threshold),
                variant = variantType,
                inAppPrice = inAppPrice,
            )
        }

        VariantType.PARTICIPATE -> {
            LoyaltyCampaignSummary.Progression.Participate(
                type = collectionType,
            )
        }
    }
    // The date is taken in tz, so an instant near midnight can land on a different calendar day
    // depending on the zone.
    val validFrom = validFrom?.toInstant()?.toKotlinInstant()?.toLocalDateTime(tz)?.date
    val validTo = validTo?.toInstant()?.toKotlinInstant()?.toLocalDateTime(tz)?.date
    // With a known address, the text comes from localized resources chosen by variant. Otherwise
    // the campaign's own text is used. Either way it is dropped unless the receiver's isCompleted
    // holds. A completed LOTTERY, PARTICIPATE or GIFT campaign that ends up with no text makes the
    // summary constructor throw.
    val shipmentText = when {
        isUserAddressAvailable -> when (variantType) {
            VariantType.UNKNOWN ->
                throw IllegalArgumentException(
                    "Unknown variant type is not supported," +
                        " but got it for campaign $id" +
                        " of collection type $collectionType.",
                )

            VariantType.PARTICIPATE,
            VariantType.LOTTERY,
            -> context.getString(R.string.loyalty_campaign_shipment_info_lottery)

            VariantType.GIFT -> context.getString(R.string.loyalty_campaign_shipment_info_gift)
            VariantType.CODE, VariantType.COUPON -> null
        }

        else -> shipmentText
    }
        .takeIf { isCompleted }

    return LoyaltyCampaignSummary(
        id = LoyaltyCampaignId(id),
        image = imageUrl?.let { Image.parseFrom(it) },
        description = title.orEmpty(),
        shipmentText = shipmentText,
        validity = if (validFrom == null || validTo == null) {
            null
        } else {
            validFrom..validTo
        },
        isExpired = validTo == null || currentDate > validTo,
        isSubscribed = isSubscribed,
        isParticipationAllowed = isParticipationAllowed,
        progression = progression,
        isUserAddressAvailable = isUserAddressAvailable,
        privacyPolicy = legals.find { it.type === Legals.Type.PRIVACY_POLICY },
        participationConditions = legals.find { it.type === Legals.Type.PARTICIPATION_CONDITIONS },
    )
}
