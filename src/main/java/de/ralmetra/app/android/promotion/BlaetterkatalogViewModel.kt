/*
 * Drives a catalog screen. It loads a catalog by id, then reacts to a tapped group by opening a
 * coupon, showing one product, showing a product slider, or adding a single product to the
 * shopping list with an undo. Every outcome is posted as a BlaetterkatalogViewState into one
 * MutableLiveData that the UI observes. A multi-product group is kept in lastLoadedPromotionGroup,
 * which openProductByEan, openPromotionGroup and refreshPromotionGroup later read and refresh with
 * shopping-list flags. The catalog property must be set by a successful load before lastPageIdKey
 * is read, so saveLastPageId called earlier throws UninitializedPropertyAccessException.
 */
package de.ralmetra.app.android.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.dao.model.Catalog
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.dao.model.Position
import de.ralmetra.app.android.dao.model.PromotionV2
import de.ralmetra.app.android.shopping.ShoppingManager
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BlaetterkatalogViewModel(
    private val keyValueRepository: KeyValueRepository,
    private val promotionManager: PromotionManager,
    private val shoppingManager: ShoppingManager,
    private val couponManager: CouponManager
) : ViewModel() {

    /**
     * Every subscription, including ones started from undo lambdas, is added here so that
     * onCleared cancels all pending work together.
     */
    private val disposables = CompositeDisposable()
    /**
     * The full, unshortened list of the last group that had more than one product, with each
     * item's shopping-list flag. It stays null until buildShowProductsViewState runs, and
     * single-product groups do not replace it.
     */
    private var lastLoadedPromotionGroup: MutableList<PromotionDisplayModel>? = null
    private val viewStateLiveData = MutableLiveData<BlaetterkatalogViewState>()
    /**
     * This is assigned only in onCatalogLoaded. Reading it, directly or through lastPageIdKey,
     * before a successful load throws.
     */
    lateinit var catalog: Catalog

    val viewState: MutableLiveData<BlaetterkatalogViewState>
        get() = viewStateLiveData

    /**
     * The saved page is stored per catalog URL, so a catalog whose url is abc uses the key
     * last_page_id_abc.
     */
    private val lastPageIdKey: String
        get() = "last_page_id_${catalog.url}"

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The callbacks set LiveData.value directly, so loadCatalog has to be called on the main
     * thread.
     */
    fun loadCatalog(catalogId: Long) {
        // There is no subscribeOn here, so the catalog is loaded on the calling thread. A null
        // result completes the Maybe empty, which goes to onCatalogNotFound instead of
        // onCatalogLoaded.
        disposables.add(Maybe.fromCallable<Catalog> {
            promotionManager.loadCatalog(catalogId)
                .orElse(null)
        }
            .subscribe(
                { onCatalogLoaded(it) },
                { onCatalogLoadError(it, catalogId) },
                { onCatalogNotFound(catalogId) }
            ))
    }

    private fun onCatalogNotFound(catalogId: Long) {
        Timber.e("No catalog found with id $catalogId")
        // A missing catalog produces the same LoadingFailure state as a load error. Only the log
        // message tells them apart.
        viewStateLiveData.value = BlaetterkatalogViewState.LoadingFailure
    }

    fun saveLastPageId(lastPageId: String) {
        keyValueRepository.putString(lastPageIdKey, lastPageId)
    }

    private fun onCatalogLoaded(
        catalog: Catalog
    ) {
        // This must come before reading lastPageIdKey on the next lines, because the key is
        // derived from this catalog.
        this.catalog = catalog

        val id = catalog.id.toString()
        val name = catalog.name
        val url = catalog.url
        // This is null when no page has been saved yet for this catalog's URL.
        val lastPageId = keyValueRepository.getString(lastPageIdKey, null)
        viewStateLiveData.value = BlaetterkatalogViewState.Loaded(id, name, url, lastPageId)
    }

    private fun onCatalogLoadError(
        error: Throwable,
        catalogId: Long
    ) {
        Timber.e(error, "Failed to load catalog with id $catalogId")
        viewStateLiveData.value = BlaetterkatalogViewState.LoadingFailure
    }

    fun openGroup(groupId: String, loadCorrespondingProducts: Boolean) {
        // Loading is posted first, and each branch below replaces it with a result or a failure
        // state.
        viewStateLiveData.value = BlaetterkatalogViewState.Loading
        // Group ids with the c/ prefix name a coupon by EAN. Everything else is treated as a
        // promotion group id.
        if (groupId.startsWith("c/")) {
            try {
                // Only the second segment is used, so c/abc gives abc and c/abc/def also gives
                // abc.
                val ean = groupId.split("/")[1]
                disposables.add(couponManager.loadCouponByEan(ean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onCouponLoaded(it) },
                        { onCouponLoadError(ean, it) }
                    ))
            } catch (ex: IndexOutOfBoundsException) {
                Timber.e(ex, "Unknown groupId format")
                viewStateLiveData.value = BlaetterkatalogViewState.ShowProductsFailure
            }
        } else if (loadCorrespondingProducts) {
            // In this branch a single product is added to the shopping list instead of being
            // shown. Any error on the way, including an empty position, ends in
            // AddToShoppingListFailure.
            disposables.add(
                promotionManager.fetchPromotionGroup(groupId)
                    .map { it.products }
                    .flatMap { buildAddedToShoppingListState(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { postPromotionState(it) },
                        { onAddToShoppingListError(it) }
                    )
            )
        } else {
            // Unlike the branch above, observeOn comes before map and flatMap here, so the mapping
            // and the flatMap call run on the main thread.
            disposables.add(promotionManager.fetchPromotionGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.products }
                .flatMap { buildProductsOrSingleState(it) }
                .subscribe(
                    { postPromotionState(it) },
                    { onPromotionGroupError(it) }
                ))
        }
    }

    fun openProductByEan(productEan: String?) {
        // Only the cached group is searched. When no group is cached or no EAN matches,
        // ProductNotFound is posted.
        val promotion =
            lastLoadedPromotionGroup?.find { promotion -> promotion.ean == productEan }
        if (promotion == null) {
            viewStateLiveData.value = BlaetterkatalogViewState.ProductNotFound
        } else {
            viewStateLiveData.value = BlaetterkatalogViewState.ShowSingleProduct(promotion.promotion)
        }
    }

    fun openPromotionGroup() {
        // Without a cached group this does nothing and posts no state.
        if (lastLoadedPromotionGroup != null) {
            disposables.add(updateLoadedPromotionGroup()
                .subscribe(
                    { viewStateLiveData.value = BlaetterkatalogViewState.OpenPromotionGroup(it) },
                    { error ->
                        Timber.e(error, "Error occured while opening promotion group")
                        viewStateLiveData.value = BlaetterkatalogViewState.LoadingFailure
                    }
                ))
        }
    }

    /**
     * This refreshes the shopping-list flags after an undo. Errors are only logged and no failure
     * state is posted.
     */
    fun refreshPromotionGroup() {
        if (lastLoadedPromotionGroup != null) {
            disposables.add(updateLoadedPromotionGroup()
                .subscribe(
                    { it -> onPromotionGroupRefreshed(it) },
                    { error -> Timber.e(error) }
                ))
        }
    }

    private fun onPromotionGroupRefreshed(promotions: List<PromotionDisplayModel>) {
        // This is shortened and titled the same way as in buildShowProductsViewState, so a refresh
        // replaces the slider with an equivalent one.
        val viewState = BlaetterkatalogViewState.RefreshPromotionGroup(
            SimpleProductSliderDisplayModel(
                "Products",
                shortenPromotionGroup(promotions)
            )
        )
        viewStateLiveData.value = viewState
    }

    private fun onCouponLoaded(coupon: Coupon) {
        viewStateLiveData.value = BlaetterkatalogViewState.OpenCouponDetails(coupon.ean)
    }

    private fun onCouponLoadError(
        ean: String,
        error: Throwable
    ) {
        Timber.e(error, "Failed to load coupon with ean $ean")
        viewStateLiveData.value = BlaetterkatalogViewState.OpenCouponDetailsFailed
    }

    /**
     * The cached list is mutated in place: each item is replaced by a copy whose flag says whether
     * its EAN is on the selected list. The result is that same list object. Callers check that the
     * field is non-null before subscribing.
     */
    private fun updateLoadedPromotionGroup(): Single<List<PromotionDisplayModel>> {
        return shoppingManager.loadSelectedListEans()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { eans ->
                lastLoadedPromotionGroup?.let { promotionGroup ->
                    for (i in promotionGroup.indices) {
                        // The cast is needed because withShoppingListState is not typed as
                        // returning PromotionDisplayModel.
                        promotionGroup[i] =
                            promotionGroup[i].withShoppingListState(eans.contains(promotionGroup[i].ean)) as PromotionDisplayModel
                    }
                }

                return@map lastLoadedPromotionGroup!!
            }
    }

    private fun postPromotionState(promotionState: BlaetterkatalogViewState) {
        viewStateLiveData.value = promotionState
    }

    private fun onPromotionGroupError(error: Throwable) {
        Timber.e(error, "Error occured while fetching promotion group")
        viewStateLiveData.value = BlaetterkatalogViewState.ShowProductsFailure
    }

    private fun onAddToShoppingListError(error: Throwable) {
        Timber.e(error, "Error occured while adding product to shopping list")
        viewStateLiveData.value = BlaetterkatalogViewState.AddToShoppingListFailure
    }

    /**
     * A group with more than one promotion becomes a slider, exactly one becomes a single-product
     * view, and an empty group becomes ShowProductsFailure.
     */
    private fun buildProductsOrSingleState(promotions: List<PromotionV2>): Single<out BlaetterkatalogViewState> =
        if (promotions.size > 1) {
            buildShowProductsViewState(promotions)
        } else if (promotions.size == 1) {
            val first: PromotionV2 = promotions.first()
            Single.just(BlaetterkatalogViewState.ShowSingleProduct(first))
        } else {
            Single.just(BlaetterkatalogViewState.ShowProductsFailure)
        }

    /**
     * The sizes split as in buildProductsOrSingleState, except that one product is added to the
     * list and an empty group yields AddToShoppingListFailure.
     */
    private fun buildAddedToShoppingListState(promotions: List<PromotionV2>): Single<out BlaetterkatalogViewState> =
        if (promotions.size > 1) {
            // open the promotions group
            buildShowProductsViewState(promotions)
        } else if (promotions.size == 1) {
            // add the product to the shopping list
            val source = promotions.first()
            // addProduct emits an Optional position. Pending updates are pushed only when a
            // position came back.
            shoppingManager.addProduct(source.name, Position.Origin.PRODUCT_PROPOSAL, source)
                .flatMap(pushUpdatesIfPresent())
                .flatMap {
                    if (it.isPresent) {
                        val position = it.get()
                        Single.just<BlaetterkatalogViewState>(
                            BlaetterkatalogViewState.ProductAddedToShoppingList(
                                position.title,
                                position.ean,
                                createUndo(position)
                            )
                        )
                    } else {
                        // An empty Optional becomes an error, so the subscriber in openGroup
                        // routes it to onAddToShoppingListError.
                        Single.error(RuntimeException("No position"))
                    }
                }
        } else {
            Single.just(BlaetterkatalogViewState.AddToShoppingListFailure)
        }

    private fun pushUpdatesIfPresent(): io.reactivex.functions.Function<Optional<Position>, Single<Optional<Position>>> {
        // For a present position, the returned function runs pushPendingUpdates to completion and
        // then re-emits the same Optional. An empty Optional passes straight through without a
        // push.
        return io.reactivex.functions.Function {
            val singleValue = Single.just(it)
            if (it.isPresent) {
                shoppingManager.pushPendingUpdates()
                    .andThen(singleValue)
            } else {
                singleValue
            }
        }
    }

    // reverts the added position by lowering its quantity by one
    private fun createUndo(position: Position): () -> Unit = {
        disposables.add(
            shoppingManager.setPositionQuantity(position, position.quantity - 1)
                .andThen(shoppingManager.pushPendingUpdates())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { refreshPromotionGroup() },
                    { error -> Timber.e(error) }
                )
        )
    }

    /**
     * The selected-list EANs are zipped with the promotions to build one display model per
     * promotion. As a side effect, the full list is cached in lastLoadedPromotionGroup.
     */
    private fun buildShowProductsViewState(promotions: List<PromotionV2>): Single<BlaetterkatalogViewState.ShowProducts> =
        shoppingManager.loadSelectedListEans()
            .zipWith(Single.just(promotions),
                BiFunction<List<String>, List<PromotionV2>, SimpleProductSliderDisplayModel> { selectedListEans, needToShow ->
                    val promotionDisplayModels = ArrayList<PromotionDisplayModel>()
                    for (promotion in needToShow) {
                        promotionDisplayModels.add(
                            PromotionDisplayModel(
                                promotion,
                                selectedListEans.contains(promotion.ean)
                            )
                        )
                    }
                    // The unshortened list is cached here so that openProductByEan can also find
                    // products beyond the fifth.
                    lastLoadedPromotionGroup = promotionDisplayModels
                    return@BiFunction SimpleProductSliderDisplayModel(
                        "Products",
                        shortenPromotionGroup(
                            promotionDisplayModels
                        )
                    )
                })
            .map { BlaetterkatalogViewState.ShowProducts(it) }

    /**
     * With 7 products, this gives the first 5 followed by MoreProductsListItem(7). With 5 or fewer
     * products, all of them are returned and no marker is added.
     */
    private fun shortenPromotionGroup(products: List<PromotionDisplayModel>): List<ProductListItem> {
        val promotionListItems = ArrayList<ProductListItem>()
        // coerceAtMost keeps subList inside the list bounds for groups shorter than the limit.
        promotionListItems.addAll(products.subList(0, MAX_PRODUCTS_IN_SLIDER.coerceAtMost(products.size)))

        if (products.size > promotionListItems.size) {
            promotionListItems.add(MoreProductsListItem(products.size))
        }
        return promotionListItems.toList()
    }

    companion object {
        /**
         * This is the number of products shown in the slider before the more-products item.
         */
        private const val MAX_PRODUCTS_IN_SLIDER = 5
    }
}
