package de.ralmetra.app.android.business.coupon

import javax.inject.Inject
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.settings.CouponCategory as SettingsCategory
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder
import de.ralmetra.app.business.repository.SearchDataRepository
import de.ralmetra.app.business.repository.rxFetchCoupons
import de.ralmetra.app.business.repository.rxGetCouponsForListObservable
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.web.coupon.model.CouponDataRequestDto
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.app.web.rx2.LegacyCouponApi
import de.ralmetra.app.web.shoppinglist.api.ShoppingListWebApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.rx2.rxCompletable
import java.util.Locale
import javax.inject.Singleton

@Deprecated("")
@Singleton
open class CouponManager @Inject constructor(
    private val accountInfo: AccountInfo,
    private val legacyCouponApi: LegacyCouponApi,
    private val shoppingListWebApi: ShoppingListWebApi,
    internal val searchDataRepository: SearchDataRepository,
    val couponRepository: CouponRepository,
    val couponManagerCompat: CouponManagerCompat,
    private val couponSearchSettingsHolder: CouponSearchSettingsHolder
) : SyncComponent {

    /**
     * Only the first coupon of the response is used and saved before it is emitted. An empty
     * response fails in first(), and singleOrError fails unless exactly one item arrives.
     */
    @Synchronized
    fun loadCouponsForProduct(productId: String) =
        fetchCoupons(listOf(productId), Trigger.Undefined)
            .map { coupons -> coupons.first() }
            .flatMapSingle { coupon -> saveCoupon(coupon).toSingleDefault(coupon) }
            .singleOrError()

    /**
     * The account is identified by its id and hash. Each returned DTO is converted into a Coupon
     * by searchDataRepository.
     */
    fun fetchCoupons(couponIds: List<String>, trigger: Trigger): Observable<List<Coupon>> {
        val couponDataRequest: CouponDataRequestDto = CouponDataRequestDto(couponIds)
        return legacyCouponApi
            .fetchCoupons(accountInfo.accountId.orEmpty(), accountInfo.accountHash.orEmpty(), couponDataRequest, trigger)
            .map { response -> response.couponData.orEmpty() }
            .map { couponDtos -> couponDtos.map { dto -> couponRepository.couponFactory.toCoupon(dto) } }
    }

    /**
     * The listed coupons that name product EANs, so a scanned or listed EAN can be matched against
     * them. Blocks until the stored coupons are read.
     */
    fun getMatchableCoupons(): List<Coupon> =
        runBlocking { couponRepository.watchCouponsForList().first() }
            .filter { it.productEans.isNotEmpty() }

    /**
     * The active birthday coupon (type Birthday); the Observable fails when there is none.
     */
    fun observeBirthdayCoupon(): Observable<Coupon> =
        couponManagerCompat.getAllCoupons(setOf(CouponType.Birthday), false)
            .map { coupons -> coupons.first() }

    /**
     * Marks the birthday coupon as seen, so the birthday splash is not shown for it again.
     */
    suspend fun markBirthdayCouponShown() {
        couponManagerCompat.getAllCoupons(setOf(CouponType.Birthday), false).awaitFirstOrNull()
            ?.firstOrNull()?.let { couponRepository.setHasBeenSeen(it.id) }
    }

    /**
     * Fetches the coupons again (forceRefresh bypasses the cache) and completes once they are
     * stored; the lottery flows wait on it before reading the coupons.
     */
    fun fetchCouponsCompat(forceRefresh: Boolean): Completable =
        couponRepository.rxFetchCoupons(forceRefresh, Trigger.Undefined).ignoreElements()

    /**
     * The server's data of the given coupons (the wallet sync stores them with their wallet
     * entries). Null ids are not requested.
     */
    fun loadCouponsByIds(couponIds: List<String?>, trigger: Trigger): Observable<List<CouponDto>> =
        legacyCouponApi
            .fetchCoupons(accountInfo.accountId.orEmpty(), accountInfo.accountHash.orEmpty(), CouponDataRequestDto(couponIds.filterNotNull()), trigger)
            .map { response -> response.couponData.orEmpty() }

    /**
     * Flattens the emitted lists into single models and keeps those that match every search text.
     * The product id list passed in is always empty, so the product check never matches here.
     */
    // (The coupon sources here emit coupons, and the Babywelt screen merges the
    // result with other coupon lists, so the coupons are matched through their display model and
    // passed on as coupons.)
    fun filterBySearch(sourceObservable: Observable<List<Coupon>>, vararg searchTexts: String) =
        sourceObservable
            .flatMapIterable { coupons -> coupons }
            .filter { coupon ->
                matchesSearchTexts(CouponDisplayModelFactory().create(coupon), searchTexts.asList(), arrayListOf())
            }
            .toList()
            .toObservable()

    /**
     * Errors from fetching or saving coupon products are swallowed, so this sync step always
     * completes.
     */
    override fun runSync(force: Boolean, source: SyncSource): Completable =
        shoppingListWebApi.fetchCouponsProducts(source.value)
            .flatMapCompletable { productsResponse ->
                rxCompletable { productsResponse.body()?.let { couponRepository.couponDao.updateProductMappings(it) } }
            }
            .onErrorResumeNext { Completable.complete() }

    val activatedLotteries
        get() = couponManagerCompat.getActivatedLotteries().subscribeOn(Schedulers.io())

    /**
     * Fetches the claimed coupon again and stores it (its tickets change with the claim); emits
     * the synced coupons. (GUESS from LotteryManager.claimLottery's use and
     * the older version's claim flow, whose last step was couponManager.refreshCoupon(lotteryId).)
     */
    fun claimCoupon(couponId: String): io.reactivex.Single<List<Coupon>> =
        kotlinx.coroutines.rx2.rxSingle {
            couponRepository.fetchAndSyncCoupons(
                listOf(de.ralmetra.app.feature.coupon.CouponId(couponId)),
                Trigger.Undefined
            )
        }

    fun getCouponsObservable(ids: List<String>) =
        couponManagerCompat
            .getCouponsObservable(ids)
            .subscribeOn(Schedulers.io())

    /**
     * Null entries in the emitted lists are dropped before the models are passed on.
     */
    fun getCouponsByType(type: CouponType) =
        couponManagerCompat
            .getAllCoupons(setOf(type), false)
            .flatMapIterable { coupons -> coupons }
            .filter { coupon -> coupon != null }
            .toList()
            .toObservable()

    fun searchCoupons(remote: Boolean, vararg searchTexts: String) =
        run {
            val trigger: Trigger = Trigger.Undefined
            // The sorting is read once, when this method is called. Later changes to the search
            // settings do not reorder this stream.
            val orderBy: CouponSorting = couponSearchSettingsHolder.state.value.sorting
            val couponObservable = if (remote) {
                // The lock covers only the call to rxFetchCoupons. The stream it returns is
                // subscribed and run after the lock is released.
                synchronized(this) {
                    couponRepository.rxFetchCoupons(false, trigger)
                }
                    .flatMap({ couponRepository.rxGetCouponsForListObservable(orderBy) }, Int.MAX_VALUE)
                    .onErrorResumeNext(couponRepository.rxGetCouponsForListObservable(orderBy))
            } else {
                couponRepository.rxGetCouponsForListObservable(orderBy)
            }
            filterBySearch(couponObservable, *searchTexts)
        }

    /**
     * The coupons of the coupon list, emitted again whenever they change (the Babywelt screen
     * picks its categories from them).
     */
    fun getCoupons(): Observable<List<Coupon>> = couponRepository.watchCouponsForList().asObservable()

    val lastChangedCouponsInWallet
        get() = couponManagerCompat.getLastChangedCouponsInWallet()

    fun getWonLotteryCoupons(campaignId: String) =
        couponManagerCompat.getWonLotteryCoupons(campaignId)

    fun saveCoupon(coupon: Coupon) =
        couponManagerCompat.saveCoupon(coupon)

    /**
     * The stored coupons of the coupon list, read once (the promotions tab takes its appclusive
     * offer from them).
     */
    fun loadCoupons(): io.reactivex.Single<List<Coupon>> =
        kotlinx.coroutines.rx2.rxSingle { couponRepository.watchCouponsForList().first() }

    /**
     * Fetches the coupon with this id again and stores it; emits the synced coupons. A null id
     * fetches nothing and emits an empty list.
     */
    fun loadCoupon(couponId: Long?): io.reactivex.Single<List<Coupon>> =
        kotlinx.coroutines.rx2.rxSingle {
            if (couponId == null) emptyList()
            else couponRepository.fetchAndSyncCoupons(
                listOf(de.ralmetra.app.feature.coupon.CouponId(couponId.toString())),
                Trigger.Undefined
            )
        }

    /**
     * The stored coupon with this EAN; fails with NoSuchElementException when none is stored.
     */
    fun getCoupon(ean: String): io.reactivex.Single<Coupon> =
        kotlinx.coroutines.rx2.rxSingle {
            couponRepository.getCouponByEan(ean) ?: throw NoSuchElementException("no coupon with ean $ean")
        }

    /**
     * The coupon settings screen's selected categories (ui.coupon.settings.CouponCategory ids, as
     * strings), read from the search settings' category filters; the two enums match by category ids.
     */
    fun getCategoryFilter(): Collection<String> =
        couponSearchSettingsHolder.state.value.categoryFilters.mapNotNull { filter ->
            SettingsCategory.values().firstOrNull { it.categoryIds == filter.categoryIds }?.id?.toString()
        }

    /**
     * Stores the settings screen's choice in the search settings: the selected categories and, when
     * given, the sorting.
     */
    fun saveSettings(categories: Set<String>, sorting: CouponSorting?) {
        val selected = SettingsCategory.values().filter { it.id.toString() in categories }
        couponSearchSettingsHolder.setCategories(
            CouponCategory.values().filter { category -> selected.any { it.categoryIds == category.categoryIds } }
        )
        sorting?.let(couponSearchSettingsHolder::setSorting)
    }

    fun getSorting(): CouponSorting = couponSearchSettingsHolder.state.value.sorting

    /**
     * GUESS: the key the coupon list is built by is its search text, as in the older version's
     * getListKey; the sorting orders the list but does not change what it shows.
     */
    fun getSortingKey(): String = couponSearchSettingsHolder.state.value.searchText

    /**
     * The list rows for a key: coupons that match every word of it (matchesSearchTexts), and every
     * row that is no coupon.
     */
    fun createListItems(
        key: String,
        items: List<BaseCouponsAdapter.CouponListItem>,
        isActive: Boolean
    ): List<BaseCouponsAdapter.CouponListItem> {
        val words = SearchTextHelper.splitWords(key)
        return items.filter { it !is CouponDisplayModel || matchesSearchTexts(it, words, ArrayList()) }
    }

    companion object {
        // Every search text must match at least one field, because all() is used. An empty
        // searchTexts therefore matches every coupon. For ["shampoo", "mild"], both words must
        // each be found somewhere among the fields.
        fun matchesSearchTexts(
            couponDisplay: CouponDisplayModel,
            searchTexts: Iterable<String>,
            productIds: ArrayList<String>
        ): Boolean =
            searchTexts.all { searchText: String ->
                val lowerCaseSearchText: String = searchText.lowercase(Locale.getDefault())
                // The normalizations are built from the lower-cased search text, so each field is
                // compared against three variants.
                val normalization: SearchTextHelper.SearchTextNormalization =
                    SearchTextHelper.buildNormalization(lowerCaseSearchText)
                val firstNormalization: String = normalization.firstNormalization
                val secondNormalization: String = normalization.secondNormalization
                val titleMatches: Boolean = containsSearchText(
                    couponDisplay.title,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.titleFirstNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.titleSecondNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                val descriptionMatches: Boolean = containsSearchText(
                    couponDisplay.description,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.descriptionFirstNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.descriptionSecondNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                val brandNameMatches: Boolean = containsSearchText(
                    couponDisplay.brandName,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.brandNameFirstNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.brandNameSecondNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                val searchTextsMatch: Boolean =
                    containsSearchText(
                        couponDisplay.searchTexts,
                        lowerCaseSearchText,
                        firstNormalization,
                        secondNormalization
                    )
                val rebateExplanationMatches: Boolean = containsSearchText(
                    couponDisplay.rebateExplanation,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.rebateExplanationFirstNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                        || containsSearchText(
                    couponDisplay.rebateExplanationSecondNormalization,
                    lowerCaseSearchText,
                    firstNormalization,
                    secondNormalization
                )
                // Product ids only count when the coupon has products. A null product list never
                // matches.
                titleMatches || descriptionMatches || brandNameMatches || searchTextsMatch || rebateExplanationMatches ||
                        couponDisplay
                            .products
                            ?.any { it in productIds }
                        ?: false
            }

        // A null text never matches. The text and all three search variants are lower-cased with
        // the device's default locale, so case folding follows that locale. For example, "Shampoo
        // Mild" contains "mild" and returns true.
        fun containsSearchText(
            text: String?,
            searchText: String,
            firstNormalization: String,
            secondNormalization: String
        ): Boolean = text
            ?.lowercase(Locale.getDefault())
            ?.let { lowerCaseText ->
                lowerCaseText.contains(searchText.lowercase(Locale.getDefault())) ||
                        lowerCaseText.contains(firstNormalization.lowercase(Locale.getDefault())) ||
                        lowerCaseText.contains(secondNormalization.lowercase(Locale.getDefault()))
            }
            ?: false
    }
}
