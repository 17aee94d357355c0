/*
 * Keeps a local ObjectBox store of campaigns in step with the web service and turns stored
 * entities into Campaign objects with their legal texts. syncCoupons fetches the campaign list and
 * the per-campaign status together and, in one transaction, deletes, updates or creates entities
 * through mergeCampaign, then caches the legal texts. The readers allCampaigns and loadCampaign go
 * through buildCampaign, which looks up legal texts by the ids in each entity's legalsMappings
 * relation. quitCampaign and subscribeCampaign call the service first and change the stored entity
 * only after the call completes.
 */
package de.ralmetra.app.android.campaign

import de.greenrobot.event.EventBus
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.core.event.ActivateCampaignEvent
import de.ralmetra.app.android.coupon.SyncComponent
import de.ralmetra.app.android.coupon.SyncComponentHelper
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.model.LegalsRepository
import de.ralmetra.app.android.util.AdjustHelper
import de.ralmetra.app.android.webservices.CampaignWebService
import de.ralmetra.app.android.webservices.model.CampaignStatus
import de.ralmetra.app.android.webservices.model.CampaignWeb
import de.ralmetra.app.android.webservices.model.SubscribeCampaign
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CampaignRepository(
    private val webService: CampaignWebService,
    private val accountInfo: AccountInfo,
    private val legalsRepository: LegalsRepository,
    private val campaignBox: Box<CampaignEntity>,
    private val keyValueRepository: KeyValueRepository
) : SyncComponent {

    /**
     * Carries an entity together with its resolved legal texts between the zip and the map in
     * buildCampaign.
     */
    private class Payload(
        val campaignEntity: CampaignEntity,
        val legalTexts: List<Legals>
    )

    /**
     * The legal lookup is deferred in fromCallable, so it runs again on each subscription and sees
     * the mappings as stored at that moment.
     */
    private fun buildCampaign(entity: CampaignEntity): Single<Campaign> {
        return Single
            .just(entity)
            .zipWith(
                Single.fromCallable {
                    val ids = entity.legalsMappings.map { mapping ->
                        mapping.legalId
                    }
                    // An entity with no mappings passes an empty id list to findLegals.
                    legalsRepository.findLegals(ids, Legals.Context.CAMPAIGNS)
                },
                { campaignEntity: CampaignEntity, legals: List<Legals> ->
                    Payload(campaignEntity, legals)
                }
            )
            .map {
                Campaign(it.campaignEntity, it.legalTexts)
            }
    }

    /**
     * Both requests must succeed for the zip to emit. If either fails, the error passes through
     * and the store is left untouched. The third argument to list is passed through as 20.
     */
    override fun syncCoupons(ignoreSyncState: Boolean): Maybe<*> {
        return webService.list(accountInfo.accountId, accountInfo.accountHash, 20)
            .zipWith(
                webService.status(accountInfo.accountId, accountInfo.accountHash),
                BiFunction<List<CampaignWeb>, List<CampaignStatus>, SyncPayload> { campaigns, status ->
                    SyncPayload(
                        campaigns = campaigns,
                        status = status
                    )
                }
            )
            .doOnSuccess { payload ->
                campaignBox.store.runInTx {

                    val campaignsToDelete = mutableListOf<CampaignEntity>()
                    val campaignsToUpdate = mutableListOf<CampaignEntity>()

                    // map old campaigns
                    val oldCampaigns = campaignBox.all
                    // A stored campaign missing from the web list is deleted. Example: stored ids
                    // {1, 2} and web ids {2, 3} give 1 deleted, 2 updated here and 3 created in
                    // the next loop.
                    oldCampaigns.forEach { campaign ->
                        val campaignWeb = payload.campaigns.find { campaignWeb -> campaignWeb.campaignId == campaign.id }
                        // Status is matched by the web campaign's id; the status is null when the
                        // service sent none for that campaign.
                        val status = payload.status.find { status -> campaignWeb?.campaignId == status.campaignId }
                        if (campaignWeb != null) {
                            mergeCampaign(campaign, campaignWeb, status)?.let(campaignsToUpdate::add)
                        } else {
                            campaignsToDelete += campaign
                        }
                    }

                    // map new campaigns
                    val oldCampaignIds = oldCampaigns.map { it.id }
                    // A web entry with a null campaignId also passes this filter, but
                    // mergeCampaign then returns null and it is dropped.
                    val newCampaignsWeb = payload.campaigns.filterNot { campaignWeb -> campaignWeb.campaignId in oldCampaignIds }
                    newCampaignsWeb.forEach { campaignWeb ->
                        mergeCampaign(
                            null,
                            campaignWeb,
                            payload.status.find { status -> status.campaignId == campaignWeb.campaignId }
                        )?.let(campaignsToUpdate::add)

                    }

                    // Removal and insertion run inside the same runInTx, so readers never see a
                    // half-applied sync.
                    campaignBox.remove(campaignsToDelete)
                    campaignBox.put(campaignsToUpdate)

                    // cache legal texts of the stored campaigns
                    val campaignIds = campaignBox.all.map { it.id }
                    // Ids are read again after the put, so legal texts are cached only for
                    // campaigns that were actually stored. Entries dropped for a null id are
                    // skipped.
                    payload.campaigns.filter { campaignWeb -> campaignWeb.campaignId in campaignIds }.forEach { campaignWeb ->
                        campaignWeb.legalTexts?.let {
                            legalsRepository.cacheLegalsFromWeb(it, Legals.Context.CAMPAIGNS)
                        }
                    }

                }
            }
            .toMaybe()
    }

    /**
     * The stored campaigns that are valid, with their legal texts, sorted by end date, as list
     * items of the campaigns tab.
     */
    val allCampaigns: Single<List<CampaignListItem>>
        get() = Single.fromCallable { campaignBox.all.filter { it.isValid } }
            .flattenAsObservable { it }
            .flatMapSingle { buildCampaign(it) }
            .toSortedList()
            .map { campaigns -> campaigns.map { CampaignListItem(it, enabled = true, expanded = false) } }

    /**
     * When no entity has this id, the callable returns null and the Maybe completes empty instead
     * of emitting.
     */
    fun loadCampaign(campaignId: Long): Maybe<Campaign> =
        Maybe.fromCallable {
            campaignBox.get(campaignId)
        }.flatMap { campaignEntity ->
            buildCampaign(campaignEntity).toMaybe()
        }

    /**
     * Because this always reports true, the ignoreSyncState flag has no effect on whether a sync
     * is needed.
     */
    override fun checkSyncNeeded(ignoreSyncState: Boolean): Single<Boolean> {
        // always sync
        return Single.just(true)
    }

    /**
     * If the service call fails, the error propagates and the local entity keeps its subscription
     * and progress values.
     */
    fun quitCampaign(campaignId: Long): Completable {
        return webService.quit(accountInfo.accountId, accountInfo.accountHash, campaignId)
            .doOnComplete {
                // The progress values are cleared so that a quit campaign shows no leftover
                // counts. An id that is not stored locally is ignored.
                campaignBox.get(campaignId)?.let {
                    it.isSubscribed = false

                    it.progressProductsCount = null
                    it.progressProductsSum = null
                    it.progressReceiptsSum = null

                    campaignBox.put(it)
                }
            }
    }

    /**
     * Only the ids of the accepted legal texts are sent to the service.
     */
    fun subscribeCampaign(campaignId: Long, legalTexts: List<Legals>): Completable {
        return webService
            .subscribe(
                accountInfo.accountId, accountInfo.accountHash, campaignId,
                SubscribeCampaign(legalTexts.map { it.legalId }))
            .doOnComplete {
                // Tracking and the ActivateCampaignEvent happen only when the campaign is stored
                // locally. A successful subscribe for an unknown id changes nothing on the device.
                campaignBox.get(campaignId)?.let {
                    it.isSubscribed = true
                    campaignBox.put(it)
                    AdjustHelper(keyValueRepository).trackEvent(AdjustHelper.Event.CampaignActivated)
                    EventBus.getDefault().post(ActivateCampaignEvent(it))
                }
            }
    }

    /**
     * Bundles the list and status responses so that the sync transaction can read both.
     */
    private class SyncPayload(
        val campaigns: List<CampaignWeb>,
        val status: List<CampaignStatus>
    )

    override fun syncWithOptions(ignoreNetworkState: Boolean, ignoreSyncState: Boolean): Maybe<*> {
        return SyncComponentHelper.syncWithOptions(this, ignoreNetworkState, ignoreSyncState)
    }

    /**
     * Returns null when the web campaign has no id. Otherwise it updates oldCampaign in place, or
     * builds a new entity with the same field mapping, and then replaces its legal mappings. A
     * missing status makes the campaign unsubscribed with null progress.
     */
    private fun mergeCampaign(
        oldCampaign: CampaignEntity?,
        campaignWeb: CampaignWeb,
        status: CampaignStatus?
    ): CampaignEntity? {
        val campaignId = campaignWeb.campaignId ?: return null

        val campaign = oldCampaign?.apply {

            // award rules
            id = campaignId
            isActive = campaignWeb.active
            variantType = CampaignEntity.VariantType.fromCode(campaignWeb.campaignStyle)
            collectionType = CampaignEntity.CollectionType.fromCode(campaignWeb.analysisType)
            validFrom = campaignWeb.startDate
            validTo = campaignWeb.endDate
            threshold = campaignWeb.threshold

            // status
            isSubscribed = status?.subscribed ?: false
            progressProductsCount = status?.productsCount
            progressProductsSum = status?.productsSum
            progressReceiptsSum = status?.receiptsSum
            // Only the first coupon EAN and the first promo code are kept. An empty or missing
            // list gives null.
            couponEan = status?.couponEans?.firstOrNull()
            promoCode = status?.promoCodes?.firstOrNull()

            // content
            campaignWeb.content?.firstOrNull()?.let { content ->
                imageUrl = content.imageUrl1
                title = content.title
                text = content.body
                shipmentText = content.description
            }

        } ?: CampaignEntity().apply {

            // award rules
            id = campaignId
            isActive = campaignWeb.active
            variantType = CampaignEntity.VariantType.fromCode(campaignWeb.campaignStyle)
            collectionType = CampaignEntity.CollectionType.fromCode(campaignWeb.analysisType)
            validFrom = campaignWeb.startDate
            validTo = campaignWeb.endDate
            threshold = campaignWeb.threshold

            // status
            isSubscribed = status?.subscribed ?: false
            progressProductsCount = status?.productsCount
            progressProductsSum = status?.productsSum
            progressReceiptsSum = status?.receiptsSum
            couponEan = status?.couponEans?.firstOrNull()
            promoCode = status?.promoCodes?.firstOrNull()

            // content
            campaignWeb.content?.firstOrNull()?.let { content ->
                imageUrl = content.imageUrl1
                title = content.title
                text = content.body
                shipmentText = content.description
            }
        }

        // attach the entity so its relation can be modified
        campaignBox.attach(campaign)

        // Mappings removed from the relation are also deleted from their own box when the relation
        // is saved, instead of being left unlinked.
        campaign.legalsMappings.setRemoveFromTargetBox(true)
        val newMappings = campaignWeb.legalTexts?.map {
            val entity = CampaignLegalsMappingEntity(
                legalId = it.id
            )
            entity
        }?.toList().orEmpty()


        // Old and new mappings are compared by the mapping entity's equality. Only the difference
        // is removed or added, so unchanged mappings stay in place.
        val mappingsToRemove = campaign.legalsMappings.filterNot { it in newMappings }
        mappingsToRemove.forEach { mapping -> campaign.legalsMappings.remove(mapping) }

        val mappingsToAdd = newMappings.filterNot { campaign.legalsMappings.contains(it) }
        mappingsToAdd.forEach { mapping -> campaign.legalsMappings.add(mapping) }

        return campaign
    }

    companion object {
        /**
         * True only when accountType equals exactly "P". Any other value gives false.
         */
        fun isPersonalAccount(userProfile: UserProfileEntity): Boolean =
            userProfile.accountType == "P"
    }
}
