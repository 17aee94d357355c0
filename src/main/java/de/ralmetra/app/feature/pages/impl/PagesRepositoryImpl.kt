package de.ralmetra.app.feature.pages.impl

import android.content.Context
import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult
import de.ralmetra.app.android.models.account.AccountId
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.feature.campaign.CampaignRepository
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.pages.PageException
import de.ralmetra.app.feature.pages.PageNotFoundException
import de.ralmetra.app.feature.pages.PageResult
import de.ralmetra.app.feature.pages.PagesRepository
import de.ralmetra.app.feature.pages.impl.pagewsapi.LoyaltyCampaignDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageModelDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageWsApi
import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi
import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentDto
import de.ralmetra.app.feature.search.WatchProducts
import de.ralmetra.app.integration.firebaseperformance.FirebasePerformance
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import retrofit2.Response
import timber.log.Timber

/**
 * Loads CMS pages and the homepage from page.ws, adds the personalised content of the logged-in
 * account and resolves the coupons, products and campaigns the page names into PageResults.
 * Built once per application by PagesImplModule; the helper classes of this package
 * (PagesFetchMapFlow, HomepageFetchLambda, PageFlowTransform, ResolveAsFlow*) do the steps.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class PagesRepositoryImpl(
    private val api: PageWsApi,
    val personalisedContentApi: PersonalisedContentApi,
    val context: Context,
    private val scope: CoroutineScope,
    private val resolveCoupons: (List<String>) -> Flow<List<Coupon>>,
    private val resolveProducts: WatchProducts,
    val campaignRepository: CampaignRepository,
    private val observePageUpdates: Flow<Boolean>,
    private val resolveCollectionCampaigns: (List<String>) -> Flow<List<CollectionCampaign>>,
    private val loadingState: StateFlow<UserProfile?>,
    private val getAccountId: suspend () -> AccountId?,
    private val getAccountHash: suspend () -> String?,
    private val getShopperId: suspend () -> String?,
    private val getSessionId: suspend () -> String?,
    private val networkRefresh: Flow<Boolean>,
    private val reportError: (String, Boolean, Throwable) -> Unit,
    private val reportHomepageStaleness: HomepageStalenessReporter,
    private val dispatcher: CoroutineDispatcher,
    val timeZone: TimeZone,
    val clock: Clock,
    val defaultDispatcher: CoroutineDispatcher,
    private val performance: FirebasePerformance,
    val useHtmlComponents: Flow<Boolean?> = flowOf(null),
) : PagesRepository {

    /** A value together with whether it came from an outdated cache. */
    data class CachedData<T>(val value: T, val isStale: Boolean)

    val pageWsApi: PageWsApi get() = api
    val ioDispatcher: CoroutineDispatcher get() = dispatcher
    val firebasePerformance: FirebasePerformance get() = performance

    /** Raised by ReloadHomepageTrigger; each new value fetches the homepage again. */
    val refreshCounter = MutableStateFlow(0)

    override fun loadPage(url: String, previewToken: String?, isPreview: Boolean): Flow<PageResult> =
        PagesFetchMapFlow(observePageUpdates, this, url, previewToken, !isPreview)
            .transformLatest { PageFlowTransform(this@PagesRepositoryImpl)(this, it) }

    override fun observePages(): Flow<PageResult> =
        combine(refreshCounter, networkRefresh) { count, useRetailMedia -> count to useRetailMedia }
            .mapLatest { (count, useRetailMedia) -> HomepageFetchLambda(this).fetch(count, useRetailMedia) }
            .transformLatest { PageFlowTransform(this@PagesRepositoryImpl)(this, it) }

    override fun refresh() {
        scope.launch { ReloadHomepageTrigger(this@PagesRepositoryImpl).trigger() }
    }

    /**
     * Fetches a page's content. A preview is asked for with its token as contentId; shopper and
     * session ids are sent only with retail media.
     */
    suspend fun getContent(
        pageId: String,
        contentId: String?,
        useRetailMedia: Boolean,
        ignoreUpstreamCaching: Boolean,
    ): PageModelDto {
        Timber.d("Fetching page '%s' (ignoreUpstreamCaching: %s).", pageId, ignoreUpstreamCaching)
        return api.getContentV2(
            url = pageId,
            showRetailMedia = useRetailMedia,
            shopperId = if (useRetailMedia) getShopperId() else null,
            sessionId = if (useRetailMedia) getSessionId() else null,
            xAemPreviewToken = contentId,
            isPreview = contentId != null,
        ).bodyOrThrow(endpoint = pageId, useRetailMedia = useRetailMedia)
    }

    /**
     * The personalised content of the logged-in account, for pages that show highlight coupons or
     * collection campaigns; null without an account or when the fetch fails (the failure is
     * reported).
     */
    suspend fun fetchPersonalisedPageContentOrNull(
        content: PageModelDto,
        pageId: String,
        useRetailMedia: Boolean,
    ): CachedData<PersonalisedContentDto>? {
        if (content.highlightCouponLookup.isNullOrEmpty() && content.collectionCampaignLookup.isNullOrEmpty()) return null
        val accountId = getAccountId() ?: return null
        val accountHash = getAccountHash() ?: return null
        return try {
            CachedData(PersonalisedContentFetch(this, accountId.value, accountHash, pageId)(), isStale = false)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Timber.w(e, "Error fetching personalised content for page '%s'.", pageId)
            personalisedErrorReporter(pageId, false, e)
            null
        }
    }

    fun personalisedErrorReporter(page: String, isPreview: Boolean, error: Throwable) =
        reportError(page, isPreview, error)

    fun reportStaleness(result: StaleIfErrorResult<PageDescriptor>) = reportHomepageStaleness(result)

    /** The coupons of the page's coupon carousels and the account's highlight coupons. */
    fun resolveCoupons(page: PageModelDto, personalised: PersonalisedContentDto?): Flow<List<Coupon>> =
        resolveCoupons(
            (page.couponCarouselLookup.orEmpty().values.flatMap { it.couponIds } +
                personalised?.highlightCouponIds.orEmpty()).distinct(),
        )

    /**
     * The products of every component that names eans, keyed by component id; product carousels
     * search with their retail media options.
     */
    fun resolveProducts(page: PageModelDto): Flow<Map<String, WatchProducts.Outcome>> {
        val carousels = page.productCarouselLookup.orEmpty().map { (id, dto) ->
            ProductsFlowMap(resolveProducts(dto.eans.map(::ProductEan), dto.retailMediaOptions?.toRetailMediaOptions()), id)
        }
        val eansById = page.teaserVariant1Lookup.orEmpty().mapValues { listOf(it.value.ean) } +
            page.teaserVariant2Lookup.orEmpty().mapValues { it.value.eans } +
            page.retailMediaTeaserLookup.orEmpty().mapValues { it.value.eans } +
            page.richMediaSlideLookup.orEmpty().mapNotNull { (id, dto) -> dto.ean?.let { id to listOf(it) } }
        val flows = carousels + eansById.map { (id, eans) -> ProductsFlowMap(resolveProducts.byEanListV1(eans), id) }
        if (flows.isEmpty()) return flowOf(emptyMap())
        return CombinedProductsFlow(flows.toTypedArray())
    }

    fun resolveCouponCarousels(page: PageModelDto, personalised: PersonalisedContentDto?): Flow<List<CollectionCampaign>> =
        if (page.collectionCampaignLookup.isNullOrEmpty()) flowOf(emptyList())
        else resolveCollectionCampaigns(personalised?.collectionCampaignCouponIds.orEmpty())

    /** Syncs the campaigns, then watches the active highlighted ones; errors give an empty list. */
    fun resolveLoyaltyCarousels(
        lookup: Map<String, LoyaltyCampaignDto>?,
        pageName: String,
        isPreview: Boolean,
    ): Flow<List<LoyaltyCampaignSummary>> =
        if (lookup.isNullOrEmpty()) flowOf(emptyList())
        else flowOf(Unit)
            .onEach { ResolveAsFlowCampaignSync(this)() }
            .flatMapLatest { ResolveAsFlowHighlighted(this)(it) }
            .combine(loadingState) { campaigns, profile -> ResolveAsFlowSummaries(this, pageName, isPreview)(profile, campaigns) }
            .catch { ResolveAsFlowErrorFallback(this@PagesRepositoryImpl, pageName, isPreview)(this, it) }

    companion object {
        /** How old a cached homepage may be to be shown when fetching fails. */
        val cacheMaxAge = 7.days
    }
}

/** Throws PageNotFoundException for 404 and PageException for other failures or an empty body. */
internal fun <T> Response<T>.bodyOrThrow(endpoint: String, useRetailMedia: Boolean): T {
    if (code() == 404) throw PageNotFoundException("Page '$endpoint' not found (useRetailMedia: $useRetailMedia).")
    if (!isSuccessful) throw PageException("Failed to fetch '$endpoint' (HTTP ${code()}, useRetailMedia: $useRetailMedia).")
    return body() ?: throw PageException("Empty response for '$endpoint' (useRetailMedia: $useRetailMedia).")
}
