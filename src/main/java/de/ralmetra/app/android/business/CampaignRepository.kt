/*
 * Keeps a local database copy of the account's campaigns and builds Campaign models from it.
 * refresh asks the campaign API for the campaign list and its status at the same time. It stores
 * the legal texts, then merges the status into each campaign by id, then replaces the stored
 * campaigns and their legal-text mapping. Every read path (the watch flow, getCampaign,
 * getCampaigns, getSubscribedNotExpiredCampaigns) goes through buildCampaign, which joins the
 * legal texts and works out progress. subscribe, quit and refresh all need AccountInfo data to be
 * present, and otherwise throw IllegalStateException from checkNotNull.
 */
package de.ralmetra.app.android.business

import javax.inject.Inject
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.SessionDelegate
import de.ralmetra.app.android.business.sync.CampaignEvent
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.business.factory.CampaignFactory
import de.ralmetra.app.business.factory.LegalsFactory
import de.ralmetra.app.business.factory.toLegacyType
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.persistence.dao.CampaignDao
import de.ralmetra.app.persistence.dao.findById
import de.ralmetra.app.persistence.dao.LegalsDao
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.app.persistence.model.CampaignLegalsMappingEntity
import de.ralmetra.app.persistence.model.LegalsEntity
import de.ralmetra.app.web.campaign.api.CampaignApi
import de.ralmetra.app.web.campaign.model.SubscribeCampaignDto
import de.ralmetra.app.web.successOrThrow
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken

import io.reactivex.Completable

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable

@Deprecated("")
class CampaignRepository @Inject constructor(
    private val api: CampaignApi,
    private val accountInfo: AccountInfo,
    private val kvs: KeyValueStore,
    private val sessionDelegate: SessionDelegate,
    private val tracking: Tracking,
    internal val campaignDao: CampaignDao,
    private val legalsDao: LegalsDao,
    private val campaignFactory: CampaignFactory,
    legalsFactory: LegalsFactory,
    private val userProfileRepository: UserProfileRepository,
) : SyncComponent, de.ralmetra.app.feature.campaign.CampaignRepository {
    /**
     * The cutoff time is read once, when the flow is built, and is not read again for later
     * emissions. distinctUntilChanged drops repeated entity lists before each one is built and
     * sorted by Campaign's own ordering.
     */
    override fun watchActiveHighlightedCampaigns(): Flow<List<Campaign>> {
        return campaignDao.observeActiveHighlightedCampaigns(System.currentTimeMillis())
            .distinctUntilChanged()
            .map { entity -> entity.map { buildCampaign(it) }.sorted() }
    }

    /**
     * The API call runs before the DAO update, so if it throws, nothing is stored locally, nothing
     * is tracked and no event is posted.
     */
    override suspend fun subscribe(campaignId: Long, selectedLegals: List<Legals>) {
        val account = checkNotNull(accountInfo.getData()) {
            "Cannot subscribe to campaign without account data"
        }
        api.subscribe(
            account.accountId,
            account.accountHash,
            campaignId,
            SubscribeCampaignDto(selectedLegals.map { it.legalId }),
        )
        val successfullyActivated = campaignDao.setSubscribed(campaignId)
        // The tracking events fire only when the DAO call changed a row.
        if (successfullyActivated != 0) {
            tracking.trackAdjustToken(AdjustToken.CampaignActivated)
            tracking.trackAdjustToken(AdjustToken.LoyalityCampaignActivated)
        }

        // Posted even when setSubscribed changed no row.
        EventBus.getDefault().post(CampaignEvent.Subscribed(campaignId))
    }

    override suspend fun fetchCampaigns() {
        // Suspends until the Rx refresh finishes and rethrows its error, using Trigger.Undefined
        // as the trigger.
        refresh(Trigger.Undefined).await()
    }

    /**
     * The sync source is passed on as the trigger value sent to the API.
     */
    override fun runSync(force: Boolean, source: SyncSource): Completable = refresh(source)

    /**
     * rxCompletable runs the block only when subscribed to, and any exception thrown inside
     * completes the Completable with that error.
     */
    private fun refresh(trigger: Trigger): Completable =
        rxCompletable {
            val account = checkNotNull(accountInfo.getData()) { "Cannot sync campaigns without account data" }

            // Both requests run at the same time in the rxCompletable scope, so if one of them
            // fails, the scope cancels the other. orEmpty turns a missing list body into an empty
            // list.
            val campaignsList = async {
                api.list(
                    accountId = account.accountId,
                    accountHash = account.accountHash,
                    campaignType = 20,
                    triggeredBy = trigger.value,
                ).successOrThrow().orEmpty()
            }
            val campaignStatusList = async {
                api.status(
                    accountId = account.accountId,
                    accountHash = account.accountHash,
                    triggeredBy = trigger.value,
                )
            }

            val campaigns = campaignsList.await()
            val status = campaignStatusList.await()

            val contextCampaigns = Legals.Context.CAMPAIGNS

            (campaigns.mapNotNull { it.legalTexts }.flatten().distinctBy { it.id }).run {
                legalsDao.insertLegals(
                    map { legal ->
                        LegalsEntity(
                            legal.id,
                            contextCampaigns,
                            Legals.Type.fromValue(legal.type),
                            legal.headline,
                            legal.description,
                        )
                    },
                )
            }

            // Status is matched by campaign id. A DTO without an id gets no status and is stored
            // with id 0, so it counts as not subscribed. Only the first content entry, the first
            // coupon EAN and the first promo code are kept. An analysis type with no matching
            // value becomes CollectionType.UNKNOWN.
            val campaignEntityList =
                campaigns.map { dto ->
                    val campaignStatus = dto.campaignId?.let {
                        status.find { it.campaignId == dto.campaignId }
                    }
                    val content = dto.content?.firstOrNull()
                    CampaignEntity(
                        dto.campaignId ?: 0L,
                        VariantType.fromValue(dto.campaignStyle),
                        CollectionType.values().firstOrNull { it.value == dto.analysisType }
                            ?: CollectionType.UNKNOWN,
                        dto.active,
                        content?.title,
                        content?.body,
                        content?.description,
                        content?.imageUrl1,
                        dto.startDate,
                        dto.endDate,
                        campaignStatus?.subscribed ?: false,
                        dto.threshold,
                        campaignStatus?.productsSum,
                        campaignStatus?.productsCount,
                        campaignStatus?.receiptsSum,
                        campaignStatus?.couponEans?.firstOrNull(),
                        campaignStatus?.promoCodes?.firstOrNull(),
                        dto.priority ?: 0,
                        dto.highlight ?: false,
                    )
                }

            // Adds one mapping row for each campaign and legal text pair. A campaign with no legal
            // texts adds no rows.
            val campaignLegalsMapping = campaigns.flatMap { dto ->
                dto.legalTexts.orEmpty().map { legal ->
                    CampaignLegalsMappingEntity(dto.campaignId ?: 0L, legal.id, contextCampaigns)
                }
            }

            // Must run before syncCampaigns, because afterwards the incoming campaigns are already
            // stored and none of them would count as new.
            val shouldBeTabBadgeActiated = shouldTabBadgeBeActivated(
                campaignDao,
                campaignEntityList,
            )
            campaignDao.syncCampaigns(campaignEntityList, campaignLegalsMapping)
            // This code only ever sets the flag to true and never clears it. It is not set during
            // first-day silence.
            if (shouldBeTabBadgeActiated && !sessionDelegate.isFirstDaySilence()) {
                kvs.putBoolean(KEY_TAB_BADGE_CAMPAIGNS, ACTIVATED)
            }
        }

    private suspend fun buildCampaign(it: CampaignEntity): Campaign {
        val legalsContext = Legals.Context.CAMPAIGNS
        // Each mapped legal id is looked up within the CAMPAIGNS context and converted to the
        // legacy Legals type. Ids with no match add nothing.
        val legals = campaignDao.getLegalsIdsByCampaignId(it.campaignId).flatMap { legalsId ->
            legalsDao.getLegalsByIdAndContext(legalsId, legalsContext)
        }.mapTo(ArrayList()) { entity ->
            entity.run { toLegacyType(legalsContext) }
        }

        val collectionType = it.collectionType
        // A null threshold becomes 0. BigDecimal(String) throws NumberFormatException on text that
        // is not a number.
        val threshold = BigDecimal(it.threshold ?: "0")
        // The progress field is chosen by collection type, and count progress is turned into a
        // string. A null value becomes 0, and any value above the threshold is capped at it: with
        // threshold 50 and progress 70, progress becomes 50.
        val progressSum = when (collectionType) {
            CollectionType.PRODUCTS_SUM -> it.progressProductsSum
            CollectionType.PRODUCTS_COUNT -> it.progressProductsCount?.toString()
            CollectionType.RECEIPTS_SUM -> it.progressReceiptsSum
            CollectionType.UNKNOWN -> "0"
        }.let {
            BigDecimal(it ?: "0").takeIf { progress ->
                progress <= threshold
            } ?: threshold
        }

        // A zero threshold gives 0 percent instead of dividing by zero. Otherwise the result is
        // rounded half-even to whole numbers: progress 10 of 30 gives 1000/30 = 33.3, so 33, and 1
        // of 8 gives 12.5, so 12.
        val percent = if (threshold.compareTo(BigDecimal.ZERO) == 0) {
            0
        } else {
            (BigDecimal("100") * progressSum)
                .divide(threshold, 0, RoundingMode.HALF_EVEN).toInt()
        }

        val isSubscribed = it.isSubscribed
        // PARTICIPATE campaigns count as completed as soon as they are subscribed, with no
        // progress needed. Other variants need 100 percent.
        val isCompleted =
            isSubscribed && (percent == 100 || it.variantType == VariantType.PARTICIPATE)
        // A campaign is valid when its variant is known and its collection type is known too.
        // PARTICIPATE is the one exception, since it needs no collection type.
        val isValid = it.variantType != VariantType.UNKNOWN &&
            (collectionType != CollectionType.UNKNOWN || it.variantType == VariantType.PARTICIPATE)

        return with(it) {
            Campaign(
                id = campaignId,
                imageUrl = imageUrl,
                title = title,
                text = text,
                shipmentText = shipmentText,
                validFrom = validFrom,
                validTo = validTo,
                variantType = variantType,
                threshold = threshold,
                isSubscribed = isSubscribed,
                couponEan = couponEan,
                promoCode = promoCode,
                collectionType = collectionType,
                progress = progressSum,
                legalTexts = legals,
                priority = this.priority,
                isHighlight = isHighlight,
                isCompleted = isCompleted,
                progressInPercent = percent,
                isValid = isValid,
            )
        }
    }

    /**
     * Returns null when no stored entity has this id.
     */
    suspend fun getCampaign(campaignId: Long): Campaign? = campaignDao.findById(campaignId)?.let {
        buildCampaign(it)
    }

    /**
     * Builds every stored campaign and sorts them by Campaign's natural ordering.
     */
    suspend fun getCampaigns(): List<Campaign> = campaignDao.getAllCampaigns().map {
        buildCampaign(it)
    }.sorted()

    /**
     * Uses the current time as the cutoff for expiry, read at each call.
     */
    suspend fun getSubscribedNotExpiredCampaigns(): List<Campaign> = campaignDao.getSubscribedNotExpiredCampaigns(
        System.currentTimeMillis(),
    ).map { buildCampaign(it) }.sorted()

    /**
     * firstOrNull suspends until the profile flow emits or completes. It returns false when
     * nothing is emitted or the first value is null.
     */
    suspend fun isParticipationAllowed(): Boolean {
        val accountType = userProfileRepository.userProfile.firstOrNull()
        return accountType?.isAccountTypeP() ?: false
    }

    /**
     * Changes no stored campaign state here. The Quit event is posted only after the API call
     * returns without throwing.
     */
    suspend fun quit(campaignId: Long) {
        val account = checkNotNull(accountInfo.getData()) { "Cannot quit campaign without account data" }
        api.quit(account.accountId, account.accountHash, campaignId)
        campaignDao.getLegalsIdsByCampaignId(campaignId)
        EventBus.getDefault().post(CampaignEvent.Quit(campaignId))
    }

    // True if at least one campaign not stored yet is still running.
    @OptIn(ExperimentalTime::class)
    private suspend fun shouldTabBadgeBeActivated(
        campaignDao: CampaignDao,
        campaignEntityList: List<CampaignEntity>,
    ): Boolean = campaignDao
        .getCampaignsByIds(campaignEntityList.map { it.campaignId }.toSet())
        .map { it.campaignId }
        .let { existingCampaignIds ->
            campaignEntityList.filter { it.campaignId !in existingCampaignIds }
        }.takeIf { newCampaigns ->
            newCampaigns.isNotEmpty()
        }?.any { it.validTo?.after(Date(Clock.System.now().toEpochMilliseconds())) == true } ?: false

    companion object {
        /**
         * Key-value store key under which refresh records that the campaigns tab badge should be
         * shown.
         */
        private const val KEY_TAB_BADGE_CAMPAIGNS = "tab_badge_campaigns"
        private const val ACTIVATED = true
    }
}
