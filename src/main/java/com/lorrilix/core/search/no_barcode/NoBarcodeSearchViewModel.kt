/*
 * Runs a debounced text search for products that have no barcode and publishes the results, the
 * category list and add-to-cart lookups as LiveData resources. startSearching marks the results as
 * loading and posts searchRunnable to searchHandler. When the runnable fires, runSearch cancels
 * the previous search, reads the query and the detected site id, and asks SearchRepository for
 * results. The repository callback writes success or error into mutableNoBarcodeSearchItems.
 * reloadQuantityOfSearchItems later rebuilds the items in the three successful LiveData holders,
 * so their quantities are refreshed without searching again.
 */
package com.lorrilix.core.search.no_barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.lorrilix.core.R
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.networking.product.AddToCartActionProductRequest
import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.networking.product.WeightProductRequest
import com.lorrilix.core.networking.search.request.SearchFilter
import com.lorrilix.core.networking.search.request.SearchRequest
import com.lorrilix.core.networking.search.response.results.SearchResult
import com.lorrilix.core.product.ProductRepository
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.search.BaseSearchViewModel
import com.lorrilix.core.search.SearchRepository
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ContextProvider

/**
 * ContextProvider.context must already be set when this view model is constructed, because the
 * instant-search length threshold is read from its resources here.
 */
class NoBarcodeSearchViewModel : BaseSearchViewModel(
    true,
    ContextProvider.context.resources.getInteger(R.integer.lorrilix_search_length_threshold_instant_search)
) {

    /**
     * Four places write this: startSearching sets loading, cancelSearching sets undetermined, the
     * search callback sets success or error, and reloadQuantityOfSearchItems sets a refreshed
     * success.
     */
    internal val mutableNoBarcodeSearchItems = MutableLiveData<Resource<List<UIProductWithQuantity>>>()
    val noBarcodeSearchItems: LiveData<Resource<List<UIProductWithQuantity>>> = mutableNoBarcodeSearchItems

    /**
     * Both getWeightProduct and getAddToCartActionProduct post here, so observers see whichever
     * request completed last and cannot tell which call produced it.
     */
    private val mutableAddToCartActionProduct = MutableLiveData<Resource<ProductRestResponse>>()
    val addToCartActionProduct: LiveData<Resource<ProductRestResponse>> = mutableAddToCartActionProduct

    /**
     * A single Runnable instance is kept so that removeCallbacks can drop a pending search,
     * because the same reference must be both posted and removed.
     */
    private val searchRunnable: Runnable = Runnable {
        runSearch(this)
    }

    /*
     * Categories
     */

    val categories: LiveData<Resource<List<Category>>> = mutableCategories.map {
        // The recently added products are read each time mutableCategories emits, so saving a
        // product shows up only on the next emission, for example the one
        // reloadQuantityOfSearchItems posts.
        mapCategories(it)
    }

    /*
     * No Barcode Available
     */

    val noBarcodeSearchAvailable: LiveData<Boolean> = SiteRepositoryProvider.repository.siteDetectionState.map {
        // This is true only while the site detection state is EnabledSiteDetected and false for
        // every other state.
        isNoBarcodeSearchAvailable(this, it)
    }

    init {
        SearchRepository.instance.listenForSiteChange()
    }

    private fun isAvailableBasedOnSiteDetectionState(state: SiteDetectionState): Boolean {
        return state is SiteDetectionState.EnabledSiteDetected
    }

    /**
     * Direct cart products are always requested, while weight products follow
     * allowWeightProductSearch from the base class; runSearch also turns this list into its
     * request filter map.
     */
    override val categoriesFilter: List<SearchFilter>
        get() = listOf(
            SearchFilter.DirectCartProduct(true),
            SearchFilter.WeightProduct(allowWeightProductSearch)
        )

    fun addWeightProductToCart(productId: String) {
        CartRepositoryProvider.repository.addOrIncrementQuantity(
            productId,
            CartItem.Source.SEARCH,
            null,
            false
        )
    }

    fun getWeightProduct(productId: String, weightInGrams: Int) {
        // When no site is detected, no request is made and nothing is posted, so observers of
        // addToCartActionProduct receive no value.
        val siteId = SiteRepositoryProvider.repository.detectedSiteId ?: return
        ProductRepositoryProvider.repository.loadWeightProduct(
            WeightProductRequest(productId, weightInGrams, siteId),
            object : ProductRepository.AddToCartActionCallback {
                override fun onCompletion(resource: Resource<ProductRestResponse>) {
                    mutableAddToCartActionProduct.value = resource
                }
            }
        )
    }

    fun reloadQuantityOfSearchItems() {
        // Each of the three blocks rebuilds its items only after a successful load, so loading and
        // error states are left untouched. A null value makes the early return skip all the later
        // blocks too.
        if (mutableNoBarcodeSearchItems.value?.status == ResourceStatus.SUCCESS) {
            val searchItems = mutableNoBarcodeSearchItems.value?.value ?: return
            mutableNoBarcodeSearchItems.value = Resource.success(refreshNoBarcodeItemsQuantities(searchItems))
        }

        if (mutableCategories.value?.status == ResourceStatus.SUCCESS) {
            val categoriesList = mutableCategories.value?.value ?: return
            categoriesList.forEach {
                // The categories are changed in place, and the same list is then posted again so
                // the categories map runs once more and observers are notified.
                it.items = refreshNoBarcodeItemsQuantities(it.items)
            }
            mutableCategories.value = Resource.success(categoriesList)
        }

        if (mutableCategoryItems.value?.status == ResourceStatus.SUCCESS) {
            mutableCategoryItems.value?.value?.let { items ->
                mutableCategoryItems.value = Resource.success(refreshNoBarcodeItemsQuantities(items))
            }
        }
    }

    private fun refreshNoBarcodeItemsQuantities(uiProductWithQuantities: List<UIProductWithQuantity>): List<UIProductWithQuantity> {
        // Each item is replaced by a new ProductDetail built from it, and the list keeps its order
        // and size.
        return uiProductWithQuantities.map { ProductDetail(it) }
    }

    fun saveRecentlyAddedProduct(uiProductWithQuantity: UIProductWithQuantity) {
        SearchRepository.instance.saveRecentlyAddedToCartProduct(uiProductWithQuantity)
    }

    override fun startSearching(withDelay: Boolean) {
        mutableNoBarcodeSearchItems.value = Resource.loading(emptyList())
        // Removing the runnable before posting it again debounces input: three keystrokes 100 ms
        // apart produce one search, which runs 250 ms after the last keystroke.
        searchHandler.removeCallbacks(searchRunnable)
        searchHandler.postDelayed(searchRunnable, if (withDelay) 250 else 0)
    }

    override fun cancelSearching() {
        // The repository search is cancelled as well as the pending runnable, so a search that has
        // already started is stopped too.
        SearchRepository.instance.cancelLastSearch()
        searchHandler.removeCallbacks(searchRunnable)
        mutableNoBarcodeSearchItems.value = Resource.undetermined(emptyList())
    }

    fun getAddToCartActionProduct(product: UIProductWithQuantity, amount: Int) {
        // A product without an addToCartAction is ignored, and nothing is posted.
        val addToCartAction = product.addToCartAction ?: return
        ProductRepositoryProvider.repository.loadAddToCartActionProduct(
            AddToCartActionProductRequest(product.productId, addToCartAction.info.type, amount),
            object : ProductRepository.AddToCartActionCallback {
                override fun onCompletion(resource: Resource<ProductRestResponse>) {
                    mutableAddToCartActionProduct.value = resource
                }
            }
        )
    }

    companion object {

        /**
         * With 2 recently added products and 3 loaded categories, the result is 4 categories with
         * the recently added one first. The status and error are copied from the source, and a
         * null value counts as empty.
         */
        private fun mapCategories(resource: Resource<List<Category>>): Resource<List<Category>> {
            val categoriesList = mutableListOf<Category>()
            val lastAddedProducts = SearchRepository.instance.getRecentlyAddedToCartProducts()
            if (lastAddedProducts.isNotEmpty()) {
                categoriesList.add(
                    Category(
                        "recentlyAddedToCartProducts",
                        ContextProvider.context.getString(R.string.sc_search_recently_added),
                        lastAddedProducts, true, false
                    )
                )
            }
            categoriesList.addAll(resource.value ?: emptyList())
            return Resource(resource.status, categoriesList, resource.error)
        }

        private fun runSearch(model: NoBarcodeSearchViewModel) {
            // The earlier search is cancelled even when this run then returns early for a missing
            // query or site.
            SearchRepository.instance.cancelLastSearch()
            // Returning here leaves the results in the loading state that startSearching set.
            val searchQuery = model.mutableSearchQuery.value ?: return
            val siteId = SiteRepositoryProvider.repository.detectedSiteId ?: return
            SearchRepository.instance.searchForQuery(
                SearchRequest(
                    searchQuery,
                    siteId,
                    model.categoriesFilter.associate { it.key to it.value }
                ),
                object : SearchRepository.SearchCallback {
                    override fun onResponseLoad(listResource: Resource<List<SearchResult>>) {
                        when (listResource.status) {
                            ResourceStatus.SUCCESS -> {
                                val searchResult = listResource.value ?: emptyList()
                                // An empty or null result list gives a success with no items,
                                // which is distinct from an error.
                                if (searchResult.isEmpty()) {
                                    model.mutableNoBarcodeSearchItems.value = Resource.success(emptyList())
                                } else {
                                    model.mutableNoBarcodeSearchItems.value =
                                        Resource.success(model.computeCategoryProductsList(searchResult))
                                }
                            }
                            else -> {
                                // Every status other than SUCCESS is posted as an error, using an
                                // UNKNOWN error when the resource carries none.
                                model.mutableNoBarcodeSearchItems.value = Resource.error(
                                    listResource.error ?: ResourceError.getError(ResourceError.Type.UNKNOWN),
                                    emptyList()
                                )
                            }
                        }
                    }
                }
            )
        }

        private fun isNoBarcodeSearchAvailable(model: NoBarcodeSearchViewModel, state: SiteDetectionState): Boolean {
            return model.isAvailableBasedOnSiteDetectionState(state)
        }
    }
}
