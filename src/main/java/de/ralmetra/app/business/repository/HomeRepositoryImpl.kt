/*
 * Builds the home screen from home data stored on the device, and refreshes that data from the
 * server. runSync calls the webservice and saves the welcome text and image URL in account-scoped
 * key-value storage. It then passes the catalogs to the catalog repository and the element
 * entities to the DAO's sync. loadContent reads the stored elements and the profile as concurrent
 * coroutines and orders them by position. It then turns each element type into a HomeContent
 * element by looking up banners, coupons, campaigns or catalogs, and drops any element that
 * resolves to nothing. So loadContent can only show what an earlier sync stored.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.CatalogRepository
import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.domain.account.GetProfile
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.coupon.CouponId
import de.ralmetra.app.android.models.home.HomeContent
import de.ralmetra.app.android.models.home.HomeElementType
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.android.web.content.HomeWebservice
import de.ralmetra.app.android.web.content.models.HomeContentWeb
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.business.factory.HomeElementEntityFactory
import de.ralmetra.app.business.factory.HomeFactory
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.HomeElementDao
import de.ralmetra.app.persistence.dao.getCouponWithMappings
import de.ralmetra.app.persistence.model.HomeElementObjectEntity
import de.ralmetra.app.persistence.model.HomeElementWithObjects
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Implements HomeRepository with RxJava types around coroutine code: rxSingle and rxCompletable
 * run their block again for each subscription.
 */
internal class HomeRepositoryImpl @Inject constructor(
    private val webservice: HomeWebservice,
    private val keyValueRepository: KeyValueRepository,
    private val accountInfo: AccountInfo,
    private val catalogRepository: CatalogRepository,
    private val campaignRepository: CampaignRepository,
    contentRepository: ContentRepositoryImpl,
    private val homeElementDao: HomeElementDao,
    private val homeFactory: HomeFactory,
    private val homeElementEntityFactory: HomeElementEntityFactory,
    private val couponDao: CouponDao,
    private val getProfile: GetProfile,
    private val couponFactory: CouponFactory
) : HomeRepository {

    private val contentRepository: ContentRepositoryImpl = contentRepository

    /**
     * Keeps only PROMOTIONS elements and resolves them the same way loadContent does, so elements
     * without a visible catalog add nothing. It then flattens the Catalog entries of all remaining
     * elements into one list.
     */
    override fun loadCatalogs(): Single<List<Catalog>> = rxSingle {
        homeElementDao.getAll()
            .filter { it.element.type == HomeElementType.PROMOTIONS }
            .mapNotNull { createCatalogshPromotionContent(it) }
            .flatMap { it.catalogs.filterIsInstance<Catalog>() }
    }

    override fun isSyncing(): Single<Boolean> {
        // Always returns false
        return Single.just(false)
    }

    override fun loadContent(): Single<HomeContent> = rxSingle {
        // Both deferreds start before either is awaited, so the DAO read and the profile lookup
        // can overlap. getOrNull turns a failed profile lookup into null, which makes
        // isBabyweltSubscriptionActive false.
        val homeElementEntitiesDeferred = async { homeElementDao.getAll() }
        val profileDeferred = async { getProfile(Unit).getOrNull() }
        val homeElementEntities =
            homeElementEntitiesDeferred.await().map {
                // Objects are sorted by position inside each element, then the elements
                // themselves. sortedBy is stable, so equal positions keep the DAO's order.
                HomeElementWithObjects(
                    it.element,
                    it.objects.sortedBy { objectEntity -> objectEntity.position })
            }
                .sortedBy { it.element.position }

        val profile = profileDeferred.await()

        val elements = homeElementEntities.mapNotNull { objects ->
            when (objects.element.type) {
                // Only the first CRM_POSITION reference is used; an element without one maps to
                // null and is dropped. toInt throws on a non-numeric reference, which fails the
                // whole Single.
                HomeElementType.BANNER -> filterObjectValues(
                    objects, HomeElementObjectEntity.Type.CRM_POSITION
                ).firstOrNull()
                    ?.let {
                        val crmPosition = it.toInt()
                        // Wraps the content found at that position in a one-value flow, passes it
                        // through ContentToBannerFlow and takes its first emission as the banner
                        // list.
                        val banners = ContentToBannerFlow(
                            flowOf(
                                contentRepository.findByPosition(
                                    crmPosition,
                                    category = Content.Category.HOME,
                                    type = null,
                                    limit = null
                                )
                            )
                        ).first()
                        // Position 1 becomes a HighlightBanner; any other position, say 4, becomes
                        // a NormalBanner.
                        if (crmPosition == 1) {
                            HomeContent.Element.HighlightBanner(
                                objects.element.title, banners, crmPosition
                            )
                        } else {
                            HomeContent.Element.NormalBanner(
                                objects.element.title, banners, crmPosition
                            )
                        }
                    }
                HomeElementType.COLLECTION_CAMPAIGNS -> buildCollectionCampaignsElement(objects)
                HomeElementType.COUPONS -> buildCouponsElement(objects)
                HomeElementType.PROMOTIONS -> createCatalogshPromotionContent(objects)
                HomeElementType.CAMPAIGNS -> buildCampaignsElement(objects)
                // LAST_ORDER needs no stored objects and is always kept.
                HomeElementType.LAST_ORDER -> HomeContent.Element.LastOrder()
                // These types map to null and are removed by mapNotNull.
                HomeElementType.HIGHLIGHT,
                HomeElementType.PRODUCTS,
                HomeElementType.UNKNOWN -> null
            }
        }.toMutableList()

        // Move highlight banner to very top and normal banner to very bottom
        elements.firstOrNull { it is HomeContent.Element.HighlightBanner }
            ?.let {
                // Only the first banner of each kind moves. For example, Coupons, Normal(2),
                // Highlight(1), Normal(3) becomes Highlight(1), Coupons, Normal(3), Normal(2).
                elements.remove(it)
                elements.add(0, it)
            }
        elements.firstOrNull { it is HomeContent.Element.NormalBanner }
            ?.let {
                elements.remove(it)
                elements.add(it)
            }

        // The welcome text is read from the key-value store on every load; imageUrl comes from the
        // property below.
        HomeContent(
            welcomeText = keyValueRepository.getString(HOME_WELCOME, null),
            imageUrl = imageUrl,
            isBabyweltSubscriptionActive = profile?.babyweltSubscription is BabyweltSubscription.Active,
            elements = elements.toList()
        )
    }

    /**
     * Returns null when there are no campaigns, so the participation check only runs when there is
     * something to show.
     */
    private suspend fun buildCampaignsElement(
        homeObject: HomeElementWithObjects
    ): HomeContent.Element.Campaigns? {
        val campaigns = campaignRepository.getCampaigns()
            .takeIf { it.isNotEmpty() } ?: return null
        val canParticipate = campaignRepository.isParticipationAllowed()
        return HomeContent.Element.Campaigns(
            homeObject.element.title, canParticipate, campaigns
        )
    }

    /**
     * References are parsed as Long; non-numeric ones and IDs with no visible catalog are skipped.
     * If none remain the result is null. It is not suspending and is shared with loadCatalogs.
     */
    private fun createCatalogshPromotionContent(
        homeObject: HomeElementWithObjects
    ): HomeContent.Element.Catalogs? {
        val catalogs = filterObjectValues(homeObject, HomeElementObjectEntity.Type.CATALOG)
            .mapNotNull { it.toLongOrNull()?.let(catalogRepository::findVisibleById) }
            .takeIf { it.isNotEmpty() } ?: return null
        return HomeContent.Element.Catalogs(
            homeObject.element.title, catalogs
        )
    }

    private suspend fun buildCollectionCampaignsElement(
        homeObject: HomeElementWithObjects
    ): HomeContent.Element? {
        // Each COUPON reference is looked up in the local coupon table and converted into a full
        // coupon model; missing coupons are skipped, and an empty result drops the element.
        val coupons = filterObjectValues(homeObject, HomeElementObjectEntity.Type.COUPON)
            .mapNotNull {
                couponDao.getCouponWithMappings(it)
                    ?.let(couponFactory::toCouponFromEntity)
            }
            .takeIf { it.isNotEmpty() } ?: return null
        val canParticipate = campaignRepository.isParticipationAllowed()
        return HomeContent.Element.CollectionCampaigns(
            homeObject.element.title, coupons, canParticipate
        )
    }

    /**
     * Unlike the collection element, this one carries only CouponId values, built from the stored
     * coupon's id rather than from the reference string.
     */
    private suspend fun buildCouponsElement(
        homeObject: HomeElementWithObjects
    ): HomeContent.Element? {
        val coupons = filterObjectValues(homeObject, HomeElementObjectEntity.Type.COUPON)
            .mapNotNull {
                // Only coupons stored locally are kept. If none remain, the element is dropped.
                couponDao.getCouponWithMappings(it)
                    ?.let { coupon -> CouponId(coupon.coupon.id) }
            }
            .takeIf { it.isNotEmpty() } ?: return null
        return HomeContent.Element.Coupons(
            title = homeObject.element.title,
            coupons = coupons
        )
    }

    /**
     * Keeps the objects of the given type in their existing order and drops those whose reference
     * is null.
     */
    private fun filterObjectValues(
        homeObject: HomeElementWithObjects,
        type: HomeElementObjectEntity.Type
    ) = homeObject.objects.filter { element -> element.type == type }.mapNotNull { it.reference }

    /**
     * A missing account id or hash is sent as an empty string.
     */
    override fun runSync(force: Boolean, source: SyncSource): Completable = rxCompletable {
        val response = webservice.sync(
            accountId = accountInfo.accountId.orEmpty(),
            accountHash = accountInfo.accountHash.orEmpty()
        )
        // A null body ends the sync without touching any stored data.
        val data = response.body() ?: return@rxCompletable
        val welcomeMessage = data.welcomeText
        val imageUrl = data.imageUrl
        // Null or empty values remove their key, so a stale welcome text or image URL from an
        // earlier sync does not remain.
        keyValueRepository.createEditor(accountScoped = true).apply {
            if (welcomeMessage.isNullOrEmpty()) {
                remove(HOME_WELCOME)
            } else {
                putString(HOME_WELCOME, welcomeMessage)
            }
            if (imageUrl.isNullOrEmpty()) {
                remove(HOME_IMAGE_URL)
            } else {
                putString(HOME_IMAGE_URL, imageUrl)
            }
            // Inside this block, apply() is the editor's own method; it finishes the edits made
            // above.
            apply()
        }
        // Gathers the catalogs of every Catalogs element into one list and copies it into an
        // ArrayList before handing it to the catalog repository.
        catalogRepository.sync(ArrayList(data.elements.filterIsInstance<HomeContentWeb.Element.Catalogs>().flatMap { it.catalogs }))
        val homeElements = homeElementEntityFactory.createEntities(data.elements)
        // The element entities are stored last, after the key-value and catalog updates.
        homeElementDao.sync(homeElements)
    }

    /**
     * Not stored: each read returns the current wall-clock time in milliseconds.
     */
    val timestamp: Long
        get() = System.currentTimeMillis()

    /**
     * Reads the value saved by the last sync, and returns null once that sync removed it.
     */
    override val imageUrl: String?
        get() = keyValueRepository.getString(HOME_IMAGE_URL, null)

    override fun getName(): String = "HomeRepositoryImpl"

    /**
     * These keys are shared by the writes in runSync and the reads in loadContent and imageUrl.
     */
    private companion object {
        private const val HOME_IMAGE_URL = "home_image_url"
        private const val HOME_WELCOME = "home_welcome"
    }
}
