/*
 * Runs product searches and category searches, puts every product result into the product cache,
 * and keeps two most-recent-first lists of product IDs: those added to the cart and those added to
 * the shopping list. Both lists live in memory and are saved to settings as comma-joined strings.
 * They are loaded once core setup reports it has finished. Each save rewrites the whole stored
 * string. After listenForSiteChange is called, a change of detected site makes every stored
 * product load again. Only the newest request of each search kind is held, so only that one can be
 * cancelled.
 */
package com.lorrilix.core.search

import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.search.request.SearchRequest
import com.lorrilix.core.networking.search.response.CategoryResponse
import com.lorrilix.core.networking.search.response.CategorySearchResponse
import com.lorrilix.core.networking.search.response.SearchResponse
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.networking.search.response.results.SearchResult
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.util.ContextProvider
import retrofit2.Call

class SearchRepository private constructor() {
    companion object {
        /**
         * Caps each recent list at five IDs; adding a sixth drops the oldest, which sits at the
         * end.
         */
        private const val RECENT_SEARCH_MAX_CAPACITY = 5

        @JvmStatic
        var instance = SearchRepository()
    }

    /**
     * Index 0 is the most recently added product; the order matches the saved string.
     */
    private val recentlyAddedToShoppingListProductIDs = mutableListOf<String>()
    private val recentlyAddedToCartProductIDs = mutableListOf<String>()
    /**
     * Each new search overwrites this field, so cancelLastSearch only reaches the latest call.
     */
    private var lastSearchCall: Call<SearchResponse>? = null
    private var lastCategoriesCall: Call<CategorySearchResponse>? = null

    init {
        // Observed for the whole process lifetime; a false emission loads nothing.
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), Observer { isFinished ->
            reloadRecentlyAdded(isFinished)
        })
    }

    /**
     * Nothing in this class calls this, so site-change reloading only starts once a caller invokes
     * it.
     */
    fun listenForSiteChange() {
        SiteRepositoryProvider.repository.siteDetectionState.observe(
            ProcessLifecycleOwner.get(),
            Observer {
                checkSiteChange(it)
            }
        )
    }

    private fun reloadRecentlyAdded(isFinished: Boolean) {
        if (isFinished) {
            loadRecentlyAddedToShoppingListProducts()
            loadRecentlyAddedToCartProducts()
        }
    }

    private fun checkSiteChange(state: SiteDetectionState) {
        // Every other detection state is ignored.
        if (state !is SiteDetectionState.EnabledSiteDetected) {
            return
        }

        val previousSite = SiteRepositoryProvider.repository.previousDetectedSite

        // Reloads only when the new site's id differs from the previously detected site's id.
        if (previousSite?.id == state.site.id) {
            return
        }

        // Requests each stored product again, cart IDs first and then shopping-list IDs; the
        // returned values are not used here.
        recentlyAddedToCartProductIDs.forEach { productId ->
            ProductRepositoryProvider.repository.loadProductById(
                productId,
                null,
                false
            )
        }

        recentlyAddedToShoppingListProductIDs.forEach { productId ->
            ProductRepositoryProvider.repository.loadProductById(
                productId,
                null,
                false
            )
        }
    }

    private fun loadRecentlyAddedToCartProducts() {
        val savedValue: String? =
            LorrilixSettings.from(ContextProvider.context).recentlyAddedProductsToCart
        // A null setting adds nothing; a saved "a,b,c" appends IDs a, b and c in that order, which
        // keeps most-recent-first.
        recentlyAddedToCartProductIDs.addAll(savedValue?.split(",") ?: emptyList())
    }

    private fun loadRecentlyAddedToShoppingListProducts() {
        val savedValue: String? =
            LorrilixSettings.from(ContextProvider.context).recentlyAddedProductsToShoppingList
        recentlyAddedToShoppingListProductIDs.addAll(savedValue?.split(",") ?: emptyList())
    }

    fun cancelLastCategorySearch() {
        lastCategoriesCall?.cancel()
    }

    fun cancelLastSearch() {
        lastSearchCall?.cancel()
    }

    /**
     * Clears the saved strings and the in-memory lists, so later saves start from empty.
     */
    fun clearSavedSearches() {
        LorrilixSettings.from(ContextProvider.context).clearRecentlyAddedProductsToCart()
        LorrilixSettings.from(ContextProvider.context).clearRecentlyAddedProductsToShoppingList()
        recentlyAddedToCartProductIDs.clear()
        recentlyAddedToShoppingListProductIDs.clear()
    }

    /**
     * Reads the current value held by each product's load result and skips products that are not
     * loaded yet, so the returned list can be shorter than the ID list.
     */
    fun getRecentlyAddedToCartProducts(): List<UIProductWithQuantity> {
        val products = arrayListOf<UIProductWithQuantity>()
        for (productId: String in recentlyAddedToCartProductIDs) {
            val product: ProductDetail? =
                ProductRepositoryProvider.repository.loadProductById(productId, null).value?.value
            if (product != null) {
                products.add(product)
            }
        }
        return products
    }

    /**
     * Builds the list the same way as the cart list, skipping products without a current value.
     */
    fun getRecentlyAddedToShoppingListProducts(): List<UIProductWithQuantity> {
        val products = arrayListOf<UIProductWithQuantity>()
        for (productId: String in recentlyAddedToShoppingListProductIDs) {
            val product: ProductDetail? =
                ProductRepositoryProvider.repository.loadProductById(productId, null).value?.value
            if (product != null) {
                products.add(product)
            }
        }
        return products
    }

    /**
     * Example: with [a,b,d,e,g], saving d removes it and puts it first, giving [d,a,b,e,g], which
     * needs no trim. Saving f then gives [f,d,a,b,e,g]; index 5 (g) is removed, and "f,d,a,b,e" is
     * saved.
     */
    fun saveRecentlyAddedToCartProduct(product: UIProductWithQuantity) {
        if (recentlyAddedToCartProductIDs.contains(product.productId)) {
            recentlyAddedToCartProductIDs.remove(product.productId)
        }
        recentlyAddedToCartProductIDs.add(0, product.productId)
        if (recentlyAddedToCartProductIDs.size > RECENT_SEARCH_MAX_CAPACITY) {
            recentlyAddedToCartProductIDs.removeAt(RECENT_SEARCH_MAX_CAPACITY)
        }
        LorrilixSettings.from(ContextProvider.context)
            .saveRecentlyAddedProductsToCart(recentlyAddedToCartProductIDs.joinToString(","))
    }

    /**
     * Follows the same move-to-front, trim and persist steps as the cart list, on the
     * shopping-list IDs.
     */
    fun saveRecentlyAddedToShoppingListProduct(product: UIProductWithQuantity) {
        if (recentlyAddedToShoppingListProductIDs.contains(product.productId)) {
            recentlyAddedToShoppingListProductIDs.remove(product.productId)
        }
        recentlyAddedToShoppingListProductIDs.add(0, product.productId)
        if (recentlyAddedToShoppingListProductIDs.size > RECENT_SEARCH_MAX_CAPACITY) {
            recentlyAddedToShoppingListProductIDs.removeAt(RECENT_SEARCH_MAX_CAPACITY)
        }
        LorrilixSettings.from(ContextProvider.context)
            .saveRecentlyAddedProductsToShoppingList(recentlyAddedToShoppingListProductIDs.joinToString(
                ","))
    }

    fun searchForCategories(request: SearchRequest, callback: CategoriesCallback) {
        // Stored before enqueueing so cancelLastCategorySearch can cancel this request while it is
        // in flight.
        lastCategoriesCall =
            APICallerProvider.apiCaller.searchRestService.loadSearchCategories(request)
        lastCategoriesCall?.enqueue(object : APICallback<CategorySearchResponse>() {
            override fun onError(httpCode: Int, resourceError: ResourceError) {
                callback.onResponseLoad(Resource.error(resourceError, null))
            }

            override fun onSuccess(
                httpCode: Int,
                categorySearchResponse: CategorySearchResponse,
            ) {
                // Products inside every category are cached before the callback runs, so callers
                // can then look them up by ID.
                directlyInsertResultsIntoProductCache(categorySearchResponse.categories)
                callback.onResponseLoad(Resource.success(categorySearchResponse.categories))
            }
        })
    }

    fun searchForQuery(request: SearchRequest, callback: SearchCallback) {
        lastSearchCall =
            APICallerProvider.apiCaller.searchRestService.loadSearchResults(request)
        lastSearchCall?.enqueue(object : APICallback<SearchResponse>() {
            // Errors reach the callback with the error and null data.
            override fun onError(httpCode: Int, resourceError: ResourceError) {
                callback.onResponseLoad(Resource.error(resourceError, null))
            }

            override fun onSuccess(httpCode: Int, searchResponse: SearchResponse) {
                // Caches product results before delivering the full, unfiltered item list.
                insertResultsIntoProductCache(searchResponse.getItems())
                callback.onResponseLoad(Resource.success(searchResponse.getItems()))
            }
        })
    }

    private fun insertResultsIntoProductCache(items: List<SearchResult>) {
        for (item in items) {
            // Results that are not products are skipped and never cached.
            if (item is ProductSearchResult) {
                ProductRepositoryProvider.repository.insertIntoCacheByProductId(ProductDetail(item))
            }
        }
    }

    private fun directlyInsertResultsIntoProductCache(categories: List<CategoryResponse>) {
        for (category in categories) {
            insertResultsIntoProductCache(category.getItems())
        }
    }

    interface CategoriesCallback {
        fun onResponseLoad(listResource: Resource<List<CategoryResponse>>)
    }

    interface SearchCallback {
        fun onResponseLoad(listResource: Resource<List<SearchResult>>)
    }
}
