package de.ralmetra.app.android.business.campaign

import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.app.android.business.DorriLiaPayload
import de.ralmetra.app.android.business.dao.model.isLotteryCoupon
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.feature.campaign.CollectionCampaign

import java.util.Date

import kotlin.time.Clock
import kotlin.time.toKotlinInstant

import kotlinx.datetime.LocalDateRange
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import timber.log.Timber

/**
 * Dates are cut to calendar days in timeZone. For example, 23:30 UTC on the 1st becomes the 2nd in
 * a UTC+1 zone.
 */
class CollectionCampaignFactory(
    private val timeZone: TimeZone,
) {
    fun createDorriLia(
        coupon: Coupon,
        payload: DorriLiaPayload,
        hasUserParticipated: Boolean
    ): CollectionCampaign.DorriLia {
        // showFrom and showTo are required. A missing one throws IllegalArgumentException naming
        // the coupon id, before any image is built.
        val activeFrom = coupon.showFrom?.toInstant()?.toKotlinInstant()?.toLocalDateTime(timeZone)?.date
            ?: throw IllegalArgumentException("Coupon showFrom must not be null when creating a DorriLia from it with id ${coupon.id}.")
        val activeTo = coupon.showTo?.toInstant()?.toKotlinInstant()?.toLocalDateTime(timeZone)?.date
            ?: throw IllegalArgumentException("Coupon showTo must not be null when creating a DorriLia from it with id ${coupon.id}.")
        // activePeriod ends on showTo's date inclusively, but isFinished compares now against
        // payload.endDate, so the two may disagree.
        return CollectionCampaign.DorriLia(
            campaignId = payload.campaignId,
            campaignDescription = coupon.description,
            dorriLiaPoints = payload.points,
            glueckstaschen = payload.glueckstaschen,
            campaignImage = coupon.imageUrl?.let {
                // A malformed url must not sink the whole campaign. It is logged and that image
                // left null.
                try {
                    Image.parseFrom(it)
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to create Image from url: $it")
                    null
                }
            },
            brandLogo = coupon.logoUrl?.let {
                try {
                    Image.parseFrom(it)
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to create Image from url: $it")
                    null
                }
            },
            threshold = payload.dorriLia.threshold,
            tiers = payload.dorriLia.tiers.map {
                CollectionCampaign.DorriLia.Tier(
                    title = it.title,
                    type = it.type,
                    imageUrl = try {
                        // A null url yields null without logging. Only a failing Image.parseFrom is
                        // logged.
                        it.imageUrl?.let { url -> Image.parseFrom(url) }
                    } catch (e: Exception) {
                        Timber.Forest.e(e, "Failed to create Image from url: ${it.imageUrl}")
                        null
                    },
                    iconUrl = try {
                        it.iconUrl?.let { url -> Image.parseFrom(url) }
                    } catch (e: Exception) {
                        Timber.Forest.e(e, "Failed to create Image from url: ${it.iconUrl}")
                        null
                    },
                    threshold = it.threshold,
                    buttonText = it.buttonText,
                    description = it.description,
                    descriptionLong = it.descriptionLong,
                    couponIds = it.coupons,
                )
            },
            backingCoupon = coupon,
            userAddress = payload.userAddress,
            campaignPolicy = payload.policy,
            activePeriod = LocalDateRange(activeFrom, activeTo),
            hasParticipated = hasUserParticipated,
            isJackpot = coupon.isLotteryCoupon(),
            isFinished = Date(Clock.System.now().toEpochMilliseconds())
                .after(payload.endDate),
        )
    }

    /**
     * Same date rules as createDorriLia, but nothing comes from a payload.
     */
    fun createLegoLottery(
        coupon: Coupon,
        hasUserParticipated: Boolean
    ): CollectionCampaign.LegoLottery {
        val activeFrom = coupon.showFrom?.toInstant()?.toKotlinInstant()?.toLocalDateTime(timeZone)?.date
            ?: throw IllegalArgumentException("Coupon showFrom must not be null when creating a LegoLottery from it with id ${coupon.id}.")
        val activeTo = coupon.showTo?.toInstant()?.toKotlinInstant()?.toLocalDateTime(timeZone)?.date
            ?: throw IllegalArgumentException("Coupon showTo must not be null when creating a LegoLottery from it with id ${coupon.id}.")
        // isFinished uses showTo's exact instant while activePeriod keeps only its date. The
        // lottery can count as finished during the last day of its period.
        return CollectionCampaign.LegoLottery(
            couponId = coupon.id,
            campaignDescription = coupon.description,
            imageUrl = coupon.imageUrl?.let {
                try {
                    Image.parseFrom(it)
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to create Image from url: $it")
                    null
                }
            },
            logoUrl = coupon.logoUrl?.let {
                try {
                    Image.parseFrom(it)
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to create Image from url: $it")
                    null
                }
            },
            activePeriod = LocalDateRange(activeFrom, activeTo),
            hasParticipated = hasUserParticipated,
            isJackpot = coupon.isLotteryCoupon(),
            isFinished = Date(Clock.System.now().toEpochMilliseconds()).after(coupon.showTo),
        )
    }
}
