/*
 * Syncs the home screen layout from the webservice into local storage and later rebuilds
 * displayable home content from what was stored. runSync fetches the response, writes the welcome
 * text and image URL to the key-value store, and replaces all stored home elements with mapped
 * copies of the response elements. loadContent reads those stored elements, resolves each one by
 * type into banners, campaigns, coupons or catalogs through the other repositories, and combines
 * them with the user profile. loadCatalogs reads the same storage but keeps only catalog entities.
 * Both loaders only see what the last successful sync stored.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.persistence.home.HomeElement
import de.ralmetra.app.android.business.persistence.home.HomeElementObject
import de.ralmetra.app.android.business.persistence.home.HomeElementStorage
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncDefaults
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.content.ContentCategory
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.android.web.content.HomeWebservice
import de.ralmetra.app.android.web.content.models.HomeContentWeb
import de.ralmetra.toolbox.kotlinx.collections.mapNotNullErrorConsumed
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxMaybe

/**
 * Takes part in syncing as a SyncComponent using the default check and interval from SyncDefaults;
 * the rest of the class reads back what runSync wrote.
 */
class HomeRepository @Inject constructor(
    private val webservice: HomeWebservice,
    private val homeElementStorage: HomeElementStorage,
    private val keyValueRepository: KeyValueRepository,
    private val accountInfo: AccountInfo,
    private val profileManager: ProfileManager,
    private val catalogRepository: CatalogRepository,
    private val campaignRepository: CampaignRepository,
    private val couponManager: CouponManager,
    private val contentRepository: ContentRepositoryFacade,
) : SyncComponent {

    /**
     * These keys are written by runSync and read by getWelcomeText and getImageUrl, so all of them
     * must use the same values.
     */
    private val welcomeTextKey = "home_welcome"
    private val imageUrlKey = "home_image_url"

    override fun shouldRunSync() = SyncDefaults.defaultSyncSingle()

    override fun getSyncIntervalMillis() = SyncDefaults.defaultSyncInterval()

    override fun getName() = "HomeRepository"

    /**
     * A missing account id or hash is sent as an empty string rather than skipping the request.
     */
    override fun runSync(force: Boolean, source: SyncSource): Completable {
        // A response without a body completes empty, so nothing stored is changed.
        return rxMaybe { webservice.sync(accountInfo.accountId.orEmpty(), accountInfo.accountHash.orEmpty()).body() }
            .doOnSuccess { response ->
                keyValueRepository.createEditor(true).apply {
                    // A null or empty value removes the key, so readers get null instead of a
                    // value left over from an earlier sync.
                    if (response.welcomeText.isNullOrEmpty()) {
                        remove(welcomeTextKey)
                    } else {
                        putString(welcomeTextKey, response.welcomeText)
                    }

                    if (response.imageUrl.isNullOrEmpty()) {
                        remove(imageUrlKey)
                    } else {
                        putString(imageUrlKey, response.imageUrl)
                    }
                }.apply()

                // Clearing and re-inserting both run inside runInTx, so the stored list is
                // replaced as a whole rather than merged with old rows.
                homeElementStorage.runInTx {
                    homeElementStorage.clear()

                    // The element's position in the response becomes its id, and elements mapped
                    // to null are dropped, leaving gaps: a response of Banner, empty Coupons,
                    // Campaigns stores ids 0 and 2.
                    response.elements.mapIndexedNotNull { index, element ->
                        mapToHomeElement(index.toLong(), element)
                    }.forEach { homeElementStorage.insert(it) }
                }
            }.ignoreElement()
    }

    private fun findReferencesByType(
        element: HomeElement,
        type: HomeElementObject.ReferenceType,
    ): Sequence<String> {
        // sorted() orders by HomeElementObject's own comparison before references are extracted,
        // and objects with a null reference are skipped.
        return element.objects
            .asSequence()
            .filter { it.referenceType == type.value }
            .sorted()
            .mapNotNull { it.reference }
    }

    /**
     * Returns null for coupon, collection and catalog elements with no ids, so those are not
     * stored. The Catalogs branch also syncs catalogs into catalogRepository while mapping, which
     * happens inside runSync's transaction.
     */
    private fun mapToHomeElement(
        id: Long,
        element: HomeContentWeb.Element,
    ): HomeElement? = when (element) {
        is HomeContentWeb.Element.Banner -> {
            // The CRM position is stored as a string reference and parsed back to an Int by
            // buildBannerElement.
            HomeElement(0, id, HomeContentType.banner.value, element.title).apply {
                objects.add(
                    HomeElementObject(
                        0,
                        id.toLong(),
                        element.crmPosition.toString(),
                        HomeElementObject.ReferenceType.CrmPosition.value,
                    )
                )
            }
        }

        is HomeContentWeb.Element.Campaigns -> {
            HomeElement(0, id, HomeContentType.campaigns.value, element.title)
        }

        is HomeContentWeb.Element.CollectionCampaigns -> {
            if (element.couponIds.isNullOrEmpty()) {
                null
            } else {
                // The index kept with each coupon id preserves the response order.
                HomeElement(0, id, HomeContentType.collectionCampaigns.value, element.title).apply {
                    objects.addAll(
                        element.couponIds.mapIndexed { index, couponId ->
                            HomeElementObject(0, index.toLong(), couponId, HomeElementObject.ReferenceType.Coupon.value)
                        }
                    )
                }
            }
        }

        is HomeContentWeb.Element.Coupons -> {
            if (element.couponIds.isNullOrEmpty()) {
                null
            } else {
                HomeElement(0, id, HomeContentType.coupons.value, element.title).apply {
                    objects.addAll(
                        element.couponIds.mapIndexed { index, couponId ->
                            HomeElementObject(0, index.toLong(), couponId, HomeElementObject.ReferenceType.Coupon.value)
                        }
                    )
                }
            }
        }

        is HomeContentWeb.Element.LastOrder -> {
            // LastOrder, Highlight and Products store neither a title nor reference objects.
            HomeElement(0, id, HomeContentType.lastOrder.value)
        }

        is HomeContentWeb.Element.Highlight -> {
            HomeElement(0, id, HomeContentType.highlight.value)
        }

        is HomeContentWeb.Element.Products -> {
            HomeElement(0, id, HomeContentType.products.value)
        }

        is HomeContentWeb.Element.Catalogs -> {
            if (element.catalogs.isNullOrEmpty()) {
                null
            } else {
                // References use the ids of the stored catalog entities returned by the sync,
                // which buildCatalogsElement parses back with toLongOrNull.
                val storedCatalogs = catalogRepository.sync(ArrayList(element.catalogs))
                HomeElement(0, id, HomeContentType.promotions.value, element.title).apply {
                    objects.addAll(
                        storedCatalogs.mapIndexed { i, entity ->
                            HomeElementObject(0, i.toLong(), entity.id.toString(), HomeElementObject.ReferenceType.Catalog.value)
                        }
                    )
                }
            }
        }
    }

    private fun getStoredElements() = homeElementStorage.all

    private fun getWelcomeText() = keyValueRepository.getString(welcomeTextKey, null)

    fun getImageUrl() = keyValueRepository.getString(imageUrlKey, null)

    /**
     * flatMapMaybe emits each element as its Maybe completes, so a Maybe that finishes later can
     * place its element after ones stored behind it. Stored types without a branch here, such as
     * highlight and products, yield no element.
     */
    fun loadContent(): Single<HomeContent> {
        return Single
            .fromCallable(::getStoredElements)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapMaybe { element ->
                when (HomeContentType.fromValue(element.type)) {
                    // With fromCallable, a null result completes empty and the element is left
                    // out, while a thrown exception fails the whole Single.
                    HomeContentType.banner -> {
                        Maybe.fromCallable { buildBannerElement(element) }
                    }

                    HomeContentType.campaigns -> {
                        buildCampaignsElement(element)
                    }

                    HomeContentType.collectionCampaigns -> {
                        buildCollectionCampaignsElement(element)
                    }

                    HomeContentType.coupons -> {
                        Maybe.fromCallable { buildCouponsElement(element) }
                    }

                    // LastOrder is always emitted with false, regardless of what was stored.
                    HomeContentType.lastOrder -> {
                        Maybe.just(HomeContent.Element.LastOrder(false))
                    }

                    HomeContentType.promotions -> {
                        Maybe.fromCallable { buildCatalogsElement(element) }
                    }

                    else -> Maybe.empty()
                }
            }
            .toList()
            .zipWith(profileManager.observeUserProfile().firstOrError().map { it.get() }) { elements, profile ->
                val list = elements
                // The highlight banner goes to the top, the normal banner to the bottom
                list.firstOrNull { it is HomeContent.Element.HighlightBanner }?.also { item ->
                    list.add(0, list.removeAt(list.indexOf(item)))
                }
                // Only the first banner of each kind is moved; further banners keep the position
                // they had after the earlier move.
                list.firstOrNull { it is HomeContent.Element.NormalBanner }?.also { item ->
                    list.add(list.lastIndex, list.removeAt(list.indexOf(item)))
                }
                // The subscription flag is true only when the profile's subscription is
                // BabyweltSubscription.Active.
                HomeContent(getWelcomeText(), getImageUrl(), profile.babyweltSubscription is BabyweltSubscription.Active, list.filterNotNull())
            }
    }

    /**
     * Only promotions elements count here; their catalog lists are flattened into a single list in
     * emission order.
     */
    fun loadCatalogs(): Single<List<Catalog>> {
        return Single
            .fromCallable(::getStoredElements)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapMaybe { element ->
                when (HomeContentType.fromValue(element.type)) {
                    HomeContentType.promotions -> {
                        Maybe.fromCallable { buildCatalogsElement(element) }
                            .map { it.catalogEntities }
                    }

                    else -> Maybe.empty()
                }
            }
            .toList()
            .map { it.flatten() }
    }

    private fun buildBannerElement(element: HomeElement): HomeContent.Element {
        // first() throws if the element has no CrmPosition reference, and toInt throws on a
        // non-numeric value; both become errors through the caller's fromCallable.
        val position = findReferencesByType(element, HomeElementObject.ReferenceType.CrmPosition).first().toInt()
        val content = contentRepository.findByCategory(position, ContentCategory.HOME, null, null)

        // Position 1 gives a highlight banner and 2 a normal one; any other position gives a
        // normal banner with no title and no content.
        return when (position) {
            1 -> HomeContent.Element.HighlightBanner(element.title, content)
            2 -> HomeContent.Element.NormalBanner(element.title, content)
            else -> HomeContent.Element.NormalBanner(null, emptyList())
        }
    }

    /**
     * If getCampaigns returns null, rxMaybe completes empty, the zip emits nothing, and no
     * campaigns element is shown.
     */
    private fun buildCampaignsElement(element: HomeElement): Maybe<HomeContent.Element.Campaigns> {
        return rxMaybe { campaignRepository.getCampaigns() }
            .zipWith(campaignRepository.rxIsParticipationAllowed().toMaybe()) { campaigns, allowed ->
                HomeContent.Element.Campaigns(element.title, allowed, campaigns)
            }
    }

    /**
     * Each coupon is looked up with runBlocking, which blocks the calling thread until the lookup
     * returns. If no coupon is found, the result is null, so the element is left out.
     */
    private fun buildCouponsElement(element: HomeElement): HomeContent.Element.Coupons? {
        return findReferencesByType(element, HomeElementObject.ReferenceType.Coupon)
            .mapNotNullErrorConsumed { runBlocking { couponManager.couponRepository.getCouponById(it) } }
            .toList()
            .takeUnless(List<*>::isEmpty)
            ?.let { coupons -> HomeContent.Element.Coupons(element.title, coupons) }
    }

    /**
     * If no coupons are found, findCollectionCampaigns returns null, fromCallable completes empty,
     * and the zip emits nothing.
     */
    private fun buildCollectionCampaignsElement(element: HomeElement): Maybe<HomeContent.Element.CollectionCampaigns> {
        return Maybe
            .fromCallable { findCollectionCampaigns(element) }
            .zipWith(campaignRepository.rxIsParticipationAllowed().toMaybe()) { campaigns, allowed ->
                HomeContent.Element.CollectionCampaigns(element.title, campaigns, allowed)
            }
    }

    /**
     * Uses the same lookup as buildCouponsElement but returns the bare coupon list, or null when
     * the list is empty.
     */
    private fun findCollectionCampaigns(element: HomeElement) =
        findReferencesByType(element, HomeElementObject.ReferenceType.Coupon)
            .mapNotNullErrorConsumed { runBlocking { couponManager.couponRepository.getCouponById(it) } }
            .toList()
            .takeUnless(List<*>::isEmpty)

    /**
     * References that do not parse as a Long, or that catalogRepository cannot find, are skipped.
     * If none remain, the result is null.
     */
    private fun buildCatalogsElement(element: HomeElement): HomeContent.Element.Catalogs? {
        return findReferencesByType(element, HomeElementObject.ReferenceType.Catalog)
            .mapNotNull { it.toLongOrNull()?.let(catalogRepository::findById) }
            .toList()
            .takeUnless(List<*>::isEmpty)
            ?.let { catalogs -> HomeContent.Element.Catalogs(element.title, catalogs) }
    }
}
