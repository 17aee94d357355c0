/*
 * Holds the state of one product search results list and reruns the search whenever the query or
 * the filter address changes. applySearchOption must run first, because loadResults reads the
 * query and both EAN flags, and reading them before they are set throws. load starts a coroutine
 * that runs loadResults, which calls resultMediator.searchProducts. The mediator's callbacks then
 * write uiState and pass results on to the parent searchResultViewModel. The fragments observe
 * uiStateLiveData and call the consume methods once they have shown each one-off event.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.models.search.ProductsSearchResult
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.domain.product.ShowBiocideAlert
import de.ralmetra.app.android.domain.search.SearchForProducts
import de.ralmetra.app.android.domain.search.SearchForProducts.Failure
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.domain.shopping.WatchShoppingList
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel
import de.ralmetra.app.android.ui.product.ProductSearchActor
import de.ralmetra.app.android.ui.product.ProductSearchResultMediator
import de.ralmetra.app.android.ui.product.ProductUiModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.app.feature.search.RetailMediaOptions
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

@HiltViewModel
class ProductSearchResultViewModel @Inject constructor(
    watchShoppingList: WatchShoppingList,
    watchCouponsInWallet: WatchActiveCouponsInWallet,
    modifyShoppingList: ModifyShoppingListPosition,
    searchForProducts: SearchForProducts,
    modifyCart: ModifyCart,
    showBiocideAlert: ShowBiocideAlert,
    private val confirmBiocideAlertSeen: ConfirmBiocideAlertSeen,
    priceInfoFactory: PriceInfoFactory,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
) : ViewModel(),
    ProductSearchActor {

    interface Listener {
    }

    /**
     * Only this class and its module write it; observers outside get the read-only uiStateLiveData
     * view of the same object.
     */
    internal val uiState = MutableLiveData<UiState<SearchResultItem, Unit>?>()

    val uiStateLiveData: LiveData<UiState<SearchResultItem, Unit>?> = uiState
    /**
     * Delegates.notNull throws IllegalStateException if this is read before applySearchOption sets
     * it, and loadResults reads it on every search.
     */
    private var isQueryEanList by Delegates.notNull<Boolean>()
    private var isQueryEanListV2 by Delegates.notNull<Boolean>()
    private var retailMediaOptions: RetailMediaOptions? = null
    /**
     * Set by applySearchOption and updateSearchOption; any load before either of them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var query: String
    /**
     * Optional parent; while it is null, results only reach uiState.
     */
    var searchResultViewModel: SearchResultViewModel? = null
    var resultIndex = 0
    /**
     * Makes the first applySearchOption different from later ones: only the first can start a
     * search.
     */
    private var initialized = false
    internal var uri: Uri? = null
    /**
     * The first non-null address applied, kept so that updateResult(null) can return to it.
     * Example: open with Url A, then apply Category B; uri becomes B while initialUri stays A.
     */
    private var initialUri: Uri? = null

    override val resultMediator: ProductSearchResultMediator =
        object : ProductSearchResultMediator(
            viewModelScope,
            watchShoppingList,
            watchCouponsInWallet,
            modifyShoppingList,
            modifyCart,
            searchForProducts,
            showBiocideAlert,
            priceInfoFactory,
        ) {
            override fun onCartModified(
                result: Either<Unit, ModifyCart.AmountAdded>,
            ) {
                uiState.updateSuccessData(null) { CartResultUpdater(result, 0)(it) as SearchResultItem }
            }

            // On failure, a maintenance failure still yields Success, with an empty result for the
            // current query and the maintenance flag set. Any other failure replaces the whole
            // state with Error(null). In every case the parent then gets the raw Either.
            override fun onSearchResult(result: Either<Failure, ProductsSearchResultModel>) {
                when (result) {
                    is Either.Left -> {
                        if (result.value is Failure.ShoppingMaintenanceActive) {
                            uiState.value = UiState.Success(
                                SearchResultItem.Products(
                                    result = ProductsSearchResultModel.empty(query),
                                    isShoppingMaintenanceActive = true,
                                    couponCount = resultIndex,
                                ),
                            )
                        } else {
                            uiState.value = UiState.Error(null)
                        }
                    }

                    is Either.Right -> {
                        uiState.value = UiState.Success(
                            SearchResultItem.Products(
                                result = result.value,
                                isShoppingMaintenanceActive = false,
                                couponCount = resultIndex,
                            ),
                        )
                    }
                }
                searchResultViewModel?.let { viewModel ->
                    viewModel.applyResults(
                        productsEither = result,
                    )
                    viewModel.couponSearchResultViewModel.apply {
                        // On failure there is no result, so the coupon side is told that 0
                        // products were found.
                        totalCount = result.getOrNull()?.totalResults ?: 0
                        mutableUiState.updateSuccessData(null) {
                            (it as SearchResultItem.Coupons).copy(productCount = totalCount)
                        }
                    }
                }
            }

            override fun onBiocideAlertRequired(
                inputData: BiocideAlertForAddToCartResultModel,
            ) {
                uiState.updateSuccessData(null) { SearchResultDispatchLambda(inputData, 6)(it) as SearchResultItem }
            }

            // This event stays Triggered until consumeSubsequentPageLoadFailedEvent marks it
            // Consumed.
            override fun onNextPageFailed() {
                uiState.updateSuccessData(null) {
                    (it as SearchResultItem.Products).copy(subsequentPageLoadFailedEvent = StateEvent.SimpleEvent.Triggered)
                }
            }

            // A failed toggle replaces the whole state with Error(null), so the list shown before
            // is lost, not just the toggle.
            override fun onShoppingListToggled(result: Either<Unit, ToggleOnShoppingListResult>) {
                when (result) {
                    is Either.Left -> uiState.value = UiState.Error(null)
                    is Either.Right -> uiState.updateSuccessData(null) { CartResultUpdater(result, 1)(it) as SearchResultItem }
                }
            }
        }

    /** The product rows' actions (ProductSearchResultListener 0): the amount a row hands on goes into the cart. */
    val productActions = ProductActions()

    inner class ProductActions {
        // Passes an empty completion, so the row is not told when the cart change finishes.
        fun onAmountChanged(model: ProductUiModel, amount: Int) = searchProduct(model, amount) {}
    }

    /**
     * Copies everything the search needs out of the option: query, EAN flags, retail media options
     * and the filter address. It starts the initial search at most once, on the first call and
     * only if withSearch is true.
     */
    fun applySearchOption(option: SearchOption, withSearch: Boolean) {
        // The query text depends on the current remote config, so it is read again on every call.
        query = option.getQuery(familyAndFriendsRepository.getRemoteConfig())
        // At most one of the two flags is true. retailMediaOptions is reset to null for any option
        // other than EanListV2.
        isQueryEanList = option is SearchOption.EanList
        isQueryEanListV2 = option is SearchOption.EanListV2
        retailMediaOptions = (option as? SearchOption.EanListV2)?.retailMediaOptions

        // Only Url and Category options carry an address; plain queries and both EAN lists search
        // without one.
        val uri = when (option) {
            is SearchOption.Url -> option.url
            is SearchOption.Category -> option.category.query
            is SearchOption.Query, is SearchOption.EanList, is SearchOption.EanListV2 -> null
        }
        // After the first call, applySearchOption only updates the fields and never loads by
        // itself.
        if (!initialized) {
            if (withSearch) {
                // Only the initial load hands its result to the parent. Later refreshes hand it
                // nothing through doAfterSearch.
                load(loading = Loading.INITIAL) { searchResultViewModel?.applyResults(productsEither = it) }
            }
            initialized = true
        }
        this.uri = uri
        // Set only while it is still null, so later options never move the reset target.
        if (initialUri == null) initialUri = uri
    }

    /**
     * Once initialized, only the query changes: the EAN flags, retailMediaOptions and uri keep
     * their earlier values. REFRESH keeps the current list on screen instead of showing Loading.
     */
    fun updateSearchOption(option: SearchOption, withSearch: Boolean) {
        if (!initialized) {
            applySearchOption(option, withSearch)
        } else {
            query = option.getQuery(familyAndFriendsRepository.getRemoteConfig())
            if (withSearch) {
                load(loading = Loading.REFRESH) {}
            }
        }
    }

    /**
     * Searches again on [url]: a facet item's url toggles that item (the chips' removal), null goes
     * back to the address the screen opened with (reset of all filters). Written from
     * ProductSearchResultActions 1 / ProductSearchResultSupplier 0.
     */
    internal fun updateResult(loading: Loading, url: Uri?) {
        // A null url falls back to initialUri, which can itself still be null if no option has
        // carried an address.
        uri = url ?: initialUri
        load(loading) {}
    }

    /** A removed filter chip: its item's url toggles it off (SearchResultBinder 0's chips). */
    fun removeFacetItem(item: ProductsSearchResult.Facet.Item) = updateResult(Loading.UPDATE, item.url)

    /** The chips' "reset all": back to the unfiltered address. */
    fun resetAllFilters() = updateResult(Loading.UPDATE, null)

    /**
     * A spelling suggestion under the results searches the suggested term in place of the query
     * (written from ProductSearchResultTabFragment's call; GUESS: the suggestion replaces the query).
     */
    fun onSpellingSuggestionClicked(suggestion: ProductsSearchResult.SpellingSuggestion) {
        updateSearchOption(SearchOption.Query(suggestion.suggestion), true)
    }

    /**
     * Fire and forget: the Either that loadResults returns is dropped here and only reaches
     * callers through doAfterSearch.
     */
    private fun load(
        loading: Loading,
        doAfterSearch: (Either<Failure, ProductsSearchResultModel>) -> Unit,
    ) {
        viewModelScope.launch {
            loadResults(loading, doAfterSearch)
        }
    }

    // The fragments consume the one-off events of the products item once they have shown them.
    fun consumeAddToCartEvent() = uiState.updateSuccessData(null) {
        (it as SearchResultItem.Products).copy(addToCartEvent = StateEvent.DataEvent.Consumed())
    }

    fun consumeToggleShoppingListStateEvent() = uiState.updateSuccessData(null) {
        (it as SearchResultItem.Products).copy(toggleShoppingListStateEvent = StateEvent.DataEvent.Consumed())
    }

    fun consumeSubsequentPageLoadFailedEvent() = uiState.updateSuccessData(null) {
        (it as SearchResultItem.Products).copy(subsequentPageLoadFailedEvent = StateEvent.SimpleEvent.Consumed)
    }

    /**
     * Starts the confirmation and the event's consumption in a coroutine, then calls searchProduct
     * right away, without waiting for the confirmation to finish.
     */
    fun consumeBiocideAlertEvent(inputData: BiocideAlertForAddToCartResultModel) {
        viewModelScope.launch {
            confirmBiocideAlertSeen(inputData.productModel.ean)
            uiState.updateSuccessData(null) {
                (it as SearchResultItem.Products).copy(biocideAlertEvent = StateEvent.DataEvent.Consumed())
            }
        }
        searchProduct(
            inputData.productModel,
            inputData.amount,
            inputData.onFinished,
        )
    }

    /**
     * Suspends until the mediator returns. INITIAL and UPDATE first replace the state with
     * Loading(false); REFRESH leaves the old state visible until the callbacks overwrite it.
     */
    internal suspend fun loadResults(
        loading: Loading,
        doAfterSearch: (Either<Failure, ProductsSearchResultModel>) -> Unit,
    ): Either<Failure, ProductsSearchResultModel> {
        if (loading != Loading.REFRESH) {
            uiState.value = UiState.Loading(false)
        }
        // uri is passed as a lambda, so the mediator reads its value at the moment it calls it,
        // not at the moment searchProducts is entered. also runs doAfterSearch and then returns
        // the same Either.
        return resultMediator.searchProducts(query, isQueryEanList, isQueryEanListV2, retailMediaOptions) { uri }
            .also(doAfterSearch)
    }
}
