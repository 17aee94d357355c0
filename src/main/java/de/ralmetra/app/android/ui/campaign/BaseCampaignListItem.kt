/*
 * Turns collection campaigns into rows of a campaign list, each row giving a key for identity and
 * a viewType that picks its layout. fromCampaign handles DorriLia and lottery campaigns: it
 * converts their validity instants into local dates in the provider's time zone and decides at
 * that moment whether the campaign has ended. So isFinished is fixed once the item is built and
 * does not follow later time. Banner sliders and loyalty campaigns are built directly from their
 * banners or summary. Only BannerSlider carries banners; every other row returns an empty list.
 */
package de.ralmetra.app.android.ui.campaign

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.banner.BannerSliderViewHolder
import de.ralmetra.app.android.ui.dorrilia.DorriLiaGlueckstaschenInfoModel
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.feature.campaign.DorriLiaProgressInfoModel
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import kotlin.ranges.ClosedRange
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import kotlinx.datetime.LocalDate

/**
 * Each subclass supplies its own key and viewType. The only kind whose viewType varies is
 * DorriLia, which uses 9 when subscribed and 2 otherwise.
 */
abstract class BaseCampaignListItem : ListItem, BannerSliderViewHolder.HasBanners {

    /**
     * Declared nullable, but every subclass here narrows it to a non-null value: a campaign id, a
     * loyalty campaign id, or the slider itself.
     */
    abstract val key: Any?

    data class LegoLotteryListModel(
        val id: String,
        val description: String?,
        val imageUrl: String?,
        val logoUrl: String?,
        val validity: ClosedRange<LocalDate>,
        override val isSubscribed: Boolean,
        val isFinished: Boolean,
    ) : BaseCampaignListItem(), CollectionCampaignListItem {
        // Taken from id when the item is built, so the key stays equal to id and the same lottery
        // keeps its key when its other fields change.
        private val stableKey: String = id

        override val key: Any
            get() = stableKey

        // Fixed at 3 whether or not the lottery is subscribed or finished.
        override val viewType: Int = 3

        override val banners = emptyList<BannerDisplayModel>()
    }

    /**
     * Shared by lottery and DorriLia models, so isSubscribed can be read without knowing the
     * concrete type.
     */
    interface CollectionCampaignListItem {
        val isSubscribed: Boolean
    }

    data class BannerSlider(override val banners: List<BannerDisplayModel>) : BaseCampaignListItem() {
        /**
         * The item itself is the key. Under data-class equality, two sliders with equal banner
         * lists match, and any change in the banners gives a new key.
         */
        override val key: Any
            get() = this

        override val viewType: Int = 1
    }

    data class DorriLiaListModel(
        override val id: String,
        val description: String?,
        val imageUrl: String?,
        val logoUrl: String?,
        val validity: ClosedRange<LocalDate>,
        override val isSubscribed: Boolean,
        override val isFinished: Boolean,
        val dorriLiaProgressInfoModel: DorriLiaProgressInfoModel,
        override val glueckstaschenCount: Int,
        override val tiersInfo: DorriLiaTiersInfoModel,
    ) : BaseCampaignListItem(), CollectionCampaignListItem, DorriLiaGlueckstaschenInfoModel {
        /**
         * As in the lottery model, the key is the id alone. A change in progress, tiers or
         * subscription keeps the key even though the item's equality changes.
         */
        private val stableKey: String = id

        override val key: Any
            get() = stableKey

        override val viewType: Int = if (isSubscribed) 9 else 2

        override val banners = emptyList<BannerDisplayModel>()
    }

    data class LoyaltyCampaignListItem(val summary: LoyaltyCampaignSummary) : BaseCampaignListItem() {
        /**
         * Keyed by the campaign id rather than the whole summary, so an updated summary of the
         * same campaign keeps its key.
         */
        private val campaignId: LoyaltyCampaignId = summary.id

        override val key: Any
            get() = campaignId

        override val viewType: Int = 4

        override val banners = emptyList<BannerDisplayModel>()

        /** The campaign's number and its two legal texts, as the subscription hands them on. */
        val subscriptionId: Long get() = summary.id.value
        /**
         * Read anew from the summary on each access; either may be null.
         */
        val primaryLegals: Legals? get() = summary.privacyPolicy
        val secondaryLegals: Legals? get() = summary.participationConditions
    }

    companion object {
        /**
         * Needed because Clock.System and toKotlinInstant belong to the experimental kotlin.time
         * API.
         */
        @OptIn(ExperimentalTime::class)
        fun fromCampaign(campaign: CollectionCampaign, timeProvider: TimeProvider): BaseCampaignListItem {
            // Only DorriLia and LegoLottery are handled, and each branch returns its own model.
            // DorriLia rows also carry progress info, glueckstaschen count and tiers info; lottery
            // rows do not.
            when (campaign) {
                is CollectionCampaign.DorriLia -> {
                    // Converted first because isFinished below compares against
                    // validity.endInclusive as a day, not as an instant.
                    val validity = campaign.validity.toLocalDates(timeProvider)
                    val id = campaign.id
                    val description = campaign.description
                    // A missing image or logo, or one without a url, gives a null string rather
                    // than failing.
                    val imageUrl = campaign.image?.url?.toString()
                    val logoUrl = campaign.logo?.url?.toString()
                    val isSubscribed = campaign.isSubscribed
                    // Finished once the current instant lies after the last valid day.
                    val isFinished = Clock.System.now().toLocalDate(timeProvider.timeZone) > validity.endInclusive
                    val dorriLiaProgressInfoModel = DorriLiaProgressInfoModel.fromDorriLia(campaign)
                    return DorriLiaListModel(
                        id = id,
                        description = description,
                        imageUrl = imageUrl,
                        logoUrl = logoUrl,
                        validity = validity,
                        isSubscribed = isSubscribed,
                        isFinished = isFinished,
                        dorriLiaProgressInfoModel = dorriLiaProgressInfoModel,
                        glueckstaschenCount = campaign.glueckstaschen,
                        tiersInfo = DorriLiaTiersInfoModel.fromDorriLia(campaign),
                    )
                }
                is CollectionCampaign.LegoLottery -> {
                    val validity = campaign.validity.toLocalDates(timeProvider)
                    val id = campaign.id
                    val description = campaign.description
                    val imageUrl = campaign.image?.url?.toString()
                    val logoUrl = campaign.logo?.url?.toString()
                    val isSubscribed = campaign.isSubscribed
                    // The comparison is strict, so the whole of the last valid day still counts
                    // as not finished. The time zone comes from timeProvider, but the current
                    // instant comes from Clock.System.
                    val isFinished = Clock.System.now().toLocalDate(timeProvider.timeZone) > validity.endInclusive
                    return LegoLotteryListModel(
                        id = id,
                        description = description,
                        imageUrl = imageUrl,
                        logoUrl = logoUrl,
                        validity = validity,
                        isSubscribed = isSubscribed,
                        isFinished = isFinished,
                    )
                }
            }
        }

        /** The campaign's validity instants as the days they fall on in the provider's time zone. */
        @OptIn(ExperimentalTime::class)
        private fun ClosedRange<java.time.Instant>.toLocalDates(timeProvider: TimeProvider): ClosedRange<LocalDate> =
            start.toKotlinInstant().toLocalDate(timeProvider.timeZone)..endInclusive.toKotlinInstant().toLocalDate(timeProvider.timeZone)
    }
}
