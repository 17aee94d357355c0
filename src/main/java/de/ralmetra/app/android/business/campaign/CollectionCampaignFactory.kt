/*
 * Builds the two collection-campaign models from a Coupon: DorriLia from a coupon plus its
 * payload, and LegoLottery from the coupon alone. Both methods first require showFrom and showTo,
 * throwing IllegalArgumentException that names the coupon id when either is null. Next they turn
 * image and logo urls into Image values, logging and dropping any url that fails to parse rather
 * than failing the whole build. The finished flag compares the system time at call time with
 * showTo, so each model is a snapshot and does not update later.
 */
package de.ralmetra.app.android.business.campaign

import javax.inject.Inject
import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.app.android.business.DorriLiaPayload
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.feature.campaign.CollectionCampaign

import java.util.Date

import kotlin.time.Clock

import kotlinx.datetime.TimeZone

import timber.log.Timber

/**
 * A campaign's validity runs from the coupon's showFrom to its showTo instant.
 */
class CollectionCampaignFactory @Inject constructor(
    private val timeZone: TimeZone,
) {
    /**
     * isParticipationAllowed is passed through unchanged; points, thresholds, tiers, user address
     * and policy come from the payload, while text, lottery tickets and wallet state come from the
     * coupon.
     */
    fun createDorriLia(
        coupon: Coupon,
        payload: DorriLiaPayload,
        isParticipationAllowed: Boolean
    ): CollectionCampaign.DorriLia {
        // Both dates are checked before anything is built, so a coupon missing either one yields
        // no partial campaign.
        val activeFrom = coupon.showFrom?.toInstant()
            ?: throw IllegalArgumentException("Coupon showFrom must not be null when creating a DorriLia from it with id ${coupon.id}.")
        val activeTo = coupon.showTo?.toInstant()
            ?: throw IllegalArgumentException("Coupon showTo must not be null when creating a DorriLia from it with id ${coupon.id}.")
        // validity is a closed range, so showFrom and showTo themselves both count as inside it.
        // isFinished uses a strict comparison: with showTo at 18:00:00.000, a call at exactly
        // 18:00:00.000 gives false, and one a millisecond later gives true.
        return CollectionCampaign.DorriLia(
            id = coupon.id,
            description = coupon.description,
            points = payload.points,
            glueckstaschen = coupon.lotteryTickets,
            image = coupon.imageUrl?.let {
                // A url that fails to parse is logged with the exception and leaves the field
                // null, which keeps the campaign usable without that image.
                try {
                    Image.parseFrom(it)
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to create Image from url: $it")
                    null
                }
            },
            logo = coupon.logoUrl?.let {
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
                    image = try {
                        // A null url yields null without logging. Only a failing Image.parseFrom is
                        // logged.
                        it.imageUrl?.let { url -> Image.parseFrom(url) }
                    } catch (e: Exception) {
                        Timber.Forest.e(e, "Failed to create Image from url: ${it.imageUrl}")
                        null
                    },
                    icon = try {
                        // Same fallback as the tier image: a null url gives null silently, and a
                        // parse failure is logged and gives null.
                        it.iconUrl?.let { url -> Image.parseFrom(url) }
                    } catch (e: Exception) {
                        Timber.Forest.e(e, "Failed to create Image from url: ${it.iconUrl}")
                        null
                    },
                    threshold = it.threshold,
                    buttonText = it.buttonText,
                    description = it.description,
                    descriptionLong = it.descriptionLong,
                    coupons = it.coupons,
                )
            },
            coupon = coupon,
            userAddress = payload.userAddress,
            policy = payload.policy,
            validity = activeFrom..activeTo,
            isParticipationAllowed = isParticipationAllowed,
            isSubscribed = coupon.isInWallet,
            isFinished = Date(Clock.System.now().toEpochMilliseconds()).after(coupon.showTo),
        )
    }

    /**
     * Same date rules as createDorriLia, but nothing comes from a payload.
     */
    fun createLegoLottery(
        coupon: Coupon,
        isParticipationAllowed: Boolean
    ): CollectionCampaign.LegoLottery {
        // Throws with the same rules as createDorriLia, before any image parsing.
        val activeFrom = coupon.showFrom?.toInstant()
            ?: throw IllegalArgumentException("Coupon showFrom must not be null when creating a LegoLottery from it with id ${coupon.id}.")
        val activeTo = coupon.showTo?.toInstant()
            ?: throw IllegalArgumentException("Coupon showTo must not be null when creating a LegoLottery from it with id ${coupon.id}.")
        // isFinished uses showTo's exact instant, so the lottery counts as finished once that
        // moment has passed.
        return CollectionCampaign.LegoLottery(
            id = coupon.id,
            description = coupon.description,
            image = coupon.imageUrl?.let {
                // Image and logo are the only parsed fields here, with the same log-and-null
                // fallback as in createDorriLia.
                try {
                    Image.parseFrom(it)
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to create Image from url: $it")
                    null
                }
            },
            logo = coupon.logoUrl?.let {
                try {
                    Image.parseFrom(it)
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to create Image from url: $it")
                    null
                }
            },
            validity = activeFrom..activeTo,
            isParticipationAllowed = isParticipationAllowed,
            isSubscribed = coupon.isInWallet,
            isFinished = Date(Clock.System.now().toEpochMilliseconds()).after(coupon.showTo),
        )
    }
}
