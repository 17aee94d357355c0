/*
 * Merges a product search and a coupon search for one query into a single SearchResultModel,
 * published as LiveData. search attaches both child view models to this one and starts the coupon
 * child's own load. It then calls load, which awaits the coupon search, then the product search,
 * inside viewModelScope and hands both results to applyResults. applyResults builds a fresh model
 * while no Success is published. Once a Success is published, it replaces only the item for each
 * side passed in. The lateinit query must be set by search before load or applyResults run, since
 * both read it.
 */
package de.ralmetra.app.android.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import de.ralmetra.app.android.domain.search.SearchForProducts
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import kotlinx.coroutines.launch

class SearchResultViewModel(
    internal val productSearchResultViewModel: ProductSearchResultViewModel,
    internal val couponSearchResultViewModel: CouponSearchResultViewModel
) : ViewModel(), ProductSearchResultViewModel.Listener, CouponSearchResultViewModel.Listener {

    enum class Error {
        UNKNOWN
    }

    private lateinit var query: String
    /**
     * Makes search act only once per instance; later calls, even with another query, are ignored.
     */
    private var initialized = false

    /**
     * Holds null until the first load posts a state.
     */
    internal val _searchResult = MutableLiveData<UiState<SearchResultModel, Error>?>()
    val searchResult: LiveData<UiState<SearchResultModel, Error>?> = _searchResult

    internal fun load(loading: Loading) {
        viewModelScope.launch {
            // A REFRESH keeps the current content on screen, so applyResults then takes its merge
            // path instead of building a fresh model.
            if (loading != Loading.REFRESH) _searchResult.value = UiState.Loading(false)

            // The coupon failure detail is dropped, leaving Unit as the Left type that
            // applyResults expects.
            val couponsEither = couponSearchResultViewModel.searchCoupons(loading).mapLeft { }
            // Runs only after the coupon search returns; the lambda hands over the query set by
            // search.
            val productsEither = productSearchResultViewModel.loadResults(loading) { query }

            applyResults(
                productsEither = productsEither,
                couponsEither = couponsEither,
                haveCouponsFailed = couponsEither.isLeft(),
                haveProductsFailed = productsEither.isLeft()
            )
        }
    }

    fun search(query: String) {
        // Returns before anything is rewired, so the child view models keep their first query.
        if (initialized) return
        this.query = query
        productSearchResultViewModel.apply {
            searchResultViewModel = this@SearchResultViewModel
            updateSearchOption(SearchOption.Query(query), false)
        }
        couponSearchResultViewModel.apply {
            searchResultViewModel = this@SearchResultViewModel
            this.query = this@SearchResultViewModel.query
        }
        // The coupon child's loaded flag picks INITIAL the first time and REFRESH after that.
        if (!couponSearchResultViewModel.loaded) {
            couponSearchResultViewModel.load(Loading.INITIAL)
            couponSearchResultViewModel.loaded = true
        } else {
            couponSearchResultViewModel.load(Loading.REFRESH)
        }
        // Set before load starts, so a repeat search during loading already returns early.
        initialized = true
        load(Loading.INITIAL)
    }

    /**
     * A null argument means that side or flag is left as it is, so callers may pass just one side.
     * With no Success published, missing sides become loading placeholders.
     */
    internal fun applyResults(
        productsEither: Either<SearchForProducts.Failure, ProductsSearchResultModel>? = null,
        couponsEither: Either<Unit, CouponsSearchResultModel>? = null,
        haveCouponsFailed: Boolean? = null,
        haveProductsFailed: Boolean? = null
    ) {
        val currentResult = _searchResult.value

        if (currentResult is UiState.Success<SearchResultModel, Error>) {
            val currentUiModel = currentResult.data
            var updatedUiModel = currentUiModel

            if (productsEither != null) {
                // A failed product search still yields an item, as an empty result for the query.
                val products = productsEither.fold(
                    { ProductsSearchResultModel.empty(query) },
                    { it }
                )

                val shoppingMaintenanceActive =
                    productsEither.leftOrNull() is SearchForProducts.Failure.ShoppingMaintenanceActive

                // The coupon count comes only from this call's couponsEither; it is 0 when that is
                // null or Left.
                val productsUiModel = SearchResultItem.Products(
                    products, shoppingMaintenanceActive,
                    couponsEither?.getOrNull()?.coupons?.size ?: 0
                )

                updatedUiModel = with(currentUiModel) {
                    val existingProductsUiModel = items
                        .filterIsInstance<SearchResultItem.Products>()
                        .firstOrNull()

                    // The new products item goes first, and the old one is removed by equality
                    // while other items keep their order. For example, [Coupons, Products] becomes
                    // [Products', Coupons].
                    copy(
                        items = listOf(productsUiModel)
                            .plus(existingProductsUiModel?.let { items.minus(it) } ?: items),
                        productsLoading = false
                    )
                }
            }

            if (couponsEither != null) {
                val coupons = couponsEither.fold({ CouponsSearchResultModel.forQuery(query) }, { it })

                val couponsUiModel = SearchResultItem.Coupons(
                    coupons,
                    productsEither?.getOrNull()?.totalResults ?: 0
                )

                // Builds on updatedUiModel so a products change from this same call survives. With
                // both sides passed, [Coupons, Products] goes to [Products', Coupons] and then to
                // [Coupons', Products'].
                updatedUiModel = with(currentUiModel) {
                    val existingCouponsUiModel = items
                        .filterIsInstance<SearchResultItem.Coupons>()
                        .firstOrNull()

                    updatedUiModel.copy(
                        items = listOf(couponsUiModel)
                            .plus(existingCouponsUiModel?.let { updatedUiModel.items.minus(it) }
                                ?: updatedUiModel.items),
                        couponsLoading = false
                    )
                }
            }

            // Failure flags are overwritten only when given, so a one-sided update keeps the other
            // flag.
            if (haveCouponsFailed != null) {
                updatedUiModel = updatedUiModel.copy(haveCouponsFailed = haveCouponsFailed)
            }

            if (haveProductsFailed != null) {
                updatedUiModel = updatedUiModel.copy(haveProductsFailed = haveProductsFailed)
            }

            _searchResult.value = UiState.Success(updatedUiModel)
        } else {
            // The first model always lists coupons before products, and a side without a result
            // gets an empty model for the query.
            val updatedUiModel = SearchResultModel(
                items = listOf(
                    (couponsEither?.fold({ CouponsSearchResultModel.forQuery(query) }, { it })
                        ?: CouponsSearchResultModel.forQuery(query))
                        .let { coupons ->
                            SearchResultItem.Coupons(
                                result = coupons,
                                productCount = productsEither?.getOrNull()?.totalResults ?: 0
                            )
                        },
                    (productsEither?.fold({ ProductsSearchResultModel.empty(query) }, { it })
                        ?: ProductsSearchResultModel.empty(query))
                        .let { products ->
                            SearchResultItem.Products(
                                result = products,
                                isShoppingMaintenanceActive = productsEither?.leftOrNull()
                                        is SearchForProducts.Failure.ShoppingMaintenanceActive,
                                couponCount = couponsEither?.getOrNull()?.coupons?.size ?: 0
                            )
                        }
                ),
                haveCouponsFailed = haveCouponsFailed ?: false,
                haveProductsFailed = haveProductsFailed ?: false,
                // The side that has not answered yet shows its placeholder as loading.
                couponsLoading = couponsEither == null,
                productsLoading = productsEither == null
            )
            _searchResult.value = UiState.Success(updatedUiModel)
        }
    }
}
