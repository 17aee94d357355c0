/*
 * Backs the product search screen. A query runs through a runnable posted on searchHandler against
 * the detected site, and its result lands in mutableSearchResults. Those results are paired with
 * the live shopping list, so the product list is rebuilt when either one changes. Categories are
 * re-emitted with a recently-added group placed in front. Shopping-list edits, detail selection
 * and back presses go straight to their repositories or action streams, and cancelSearching resets
 * the results to undetermined.
 */
package com.lorrilix.core.search

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.lorrilix.core.R
import com.lorrilix.core.db.SearchableType
import com.lorrilix.core.db.greendao.SearchableItem
import com.lorrilix.core.db.greendao.ShoppingListItem
import com.lorrilix.core.networking.search.request.SearchFilter
import com.lorrilix.core.networking.search.request.SearchRequest
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.networking.search.response.results.SearchResult
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.livedata.ActionLiveData
import com.lorrilix.core.support.livedata.PairTriggerLiveData
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ContextProvider

class SearchViewModel : BaseSearchViewModel(
    false,
    ContextProvider.context.resources.getInteger(R.integer.ss_product_search_max_searchterm_categories)
) {

    private val mutableSearchResults = MutableLiveData<Resource<List<SearchResult>>>()
    private val mutableProductDetailsToShow = ActionLiveData<Resource<UIProduct>>()
    val productDetailsToShow: LiveData<Resource<UIProduct>> = mutableProductDetailsToShow

    private val mutableBackPressed = ActionLiveData<Boolean>()
    val backPressed: LiveData<Boolean> = mutableBackPressed

    /**
     * Emits a Pair of the current results and shopping list. mapSearchItems reads only the first
     * item, so a shopping-list change just re-runs computeSearchList on the results already held.
     */
    private val searchListReloadTrigger = PairTriggerLiveData(
        mutableSearchResults,
        ShoppingListRepositoryProvider.repository.liveShoppingList
    )

    val searchItems: LiveData<Resource<List<ProductSearchResult>>> =
        searchListReloadTrigger.map(::mapSearchItems)

    val categories: LiveData<Resource<List<Category>>> = mutableCategories.map(::mapCategories)

    /**
     * Both sources start undetermined with empty lists, so observers get a value before any search
     * or category load.
     */
    init {
        mutableSearchResults.value = Resource.undetermined(emptyList())
        mutableCategories.value = Resource.undetermined(emptyList())
    }

    private fun mapSearchItems(trigger: Pair<Resource<List<SearchResult>>, List<ShoppingListItem>>): Resource<List<ProductSearchResult>> {
        return computeSearchList(trigger.first)
    }

    // Runs the current search query against the detected site
    private val searchRunnable: Runnable = Runnable {
        // Cancels the previous request before reading the query, including when this run then
        // exits early.
        SearchRepository.instance.cancelLastSearch()

        // With a null query the runnable exits, and the results keep the state startSearching set.
        val searchTerm = mutableSearchQuery.value ?: return@Runnable
        val currentSiteId = SiteRepositoryProvider.repository.detectedSiteId

        // Without a detected site no request is made, and observers get an UNKNOWN error with an
        // empty list.
        if (currentSiteId == null) {
            mutableSearchResults.value = Resource.error(ResourceError.getError(ResourceError.Type.UNKNOWN), emptyList())
            return@Runnable
        }

        SearchRepository.instance.searchForQuery(SearchRequest(searchTerm, currentSiteId), object : SearchRepository.SearchCallback {
            override fun onResponseLoad(listResource: Resource<List<SearchResult>>) {
                mutableSearchResults.value = listResource
            }
        })
    }

    /**
     * Keeps the status of the input. Only SUCCESS carries data, filtered down to
     * ProductSearchResult entries: a success with three results, one of them a product, becomes a
     * success with one item. Every other status gets an empty list.
     */
    private fun computeSearchList(mListResource: Resource<List<SearchResult>>): Resource<List<ProductSearchResult>> {
        return when (mListResource.status) {
            ResourceStatus.SUCCESS -> {
                if (mListResource.value?.isNotEmpty() == true) {
                    val newList = mListResource.value ?: emptyList()
                    val productSearchResultList: MutableList<ProductSearchResult> = ArrayList()
                    for (result in newList) {
                        if (result is ProductSearchResult) {
                            productSearchResultList.add(result)
                        }
                    }
                    Resource.success(productSearchResultList)
                } else {
                    Resource.success(emptyList())
                }
            }

            ResourceStatus.LOADING -> {
                Resource.loading(emptyList())
            }

            ResourceStatus.ERROR -> {
                // ERROR expects a non-null error here; the !! throws if the resource carries none.
                Resource.error(
                    mListResource.error!!,
                    emptyList()
                )
            }

            ResourceStatus.UNDETERMINED -> {
                Resource.undetermined(emptyList())
            }
        }
    }

    /**
     * Builds a new list each time. The recently-added group, with no title and no expand, comes
     * first, then any loaded categories. Status and error are copied from the input, so a loading
     * or error resource still shows the recently-added group.
     */
    private fun mapCategories(mCategoryResource: Resource<List<Category>>): Resource<List<Category>> {
        val categories: MutableList<Category> = ArrayList()
        val recentlyAddedToShoppingListProducts = SearchRepository.instance.getRecentlyAddedToShoppingListProducts()
        if (recentlyAddedToShoppingListProducts.isNotEmpty()) {
            val recentlyAddedCategory = Category(
                "recentlyAddedToShoppingListProducts",
                ContextProvider.context.getString(R.string.sc_search_recently_added),
                recentlyAddedToShoppingListProducts,
                expandable = false,
                showTitle = false
            )
            categories.add(recentlyAddedCategory)
        }
        categories.addAll(mCategoryResource.value ?: emptyList())
        return Resource(mCategoryResource.status, categories, mCategoryResource.error)
    }

    /**
     * Removes the item by product id only.
     */
    fun removeFromShoppingList(searchResult: ProductSearchResult) {
        ShoppingListRepositoryProvider.repository.removeFromShoppingList(searchResult.id)
    }

    fun addToShoppingList(searchResult: ProductSearchResult) {
        // Stored before the item is added, so the product appears in the recently-added group the
        // next time mapCategories runs.
        SearchRepository.instance.saveRecentlyAddedToShoppingListProduct(ProductDetail(searchResult))
        // The second field is passed as null, and the type is stored as the Product ordinal. The
        // cart action type falls back to "NONE" when the result has no add-to-cart info.
        ShoppingListRepositoryProvider.repository.addToShoppingList(
            SearchableItem(
                searchResult.id,
                null,
                searchResult.mainImage?.icon?.path,
                searchResult.mainImage?.thumbnail?.path,
                searchResult.mainImage?.detail?.path,
                searchResult.price,
                searchResult.basePrice,
                searchResult.productName,
                searchResult.offer,
                searchResult.productNumber,
                SearchableType.Product.ordinal,
                searchResult.ageRestricted,
                searchResult.theftProtectionDevice.backendName,
                searchResult.isCacheable,
                searchResult.maxQuantity,
                searchResult.canManuallyIncreaseQuantity,
                searchResult.addToCartAction?.info?.type ?: "NONE"
            )
        )
    }

    fun selectedSearchItem(searchResult: UIProduct) {
        mutableProductDetailsToShow.sendAction(Resource.success(searchResult))
    }

    /**
     * Sends the back action first, then drops any pending or running search and resets the
     * results.
     */
    fun setBackPressed() {
        mutableBackPressed.sendAction(true)
        cancelSearching()
    }

    /**
     * Results show loading at once. Each call removes the pending runnable and posts it again, so
     * with a delay, calls 100 ms apart only run one search, 250 ms after the last call.
     */
    override fun startSearching(withDelay: Boolean) {
        mutableSearchResults.value = Resource.loading(emptyList())
        searchHandler.removeCallbacks(searchRunnable)
        searchHandler.postDelayed(searchRunnable, if (withDelay) 250L else 0L)
    }

    /**
     * Covers a search still waiting on the handler and one already sent to the repository.
     */
    override fun cancelSearching() {
        searchHandler.removeCallbacks(searchRunnable)
        SearchRepository.instance.cancelLastSearch()
        mutableSearchResults.value = Resource.undetermined(emptyList())
    }

    /**
     * The getter builds a new list on each access, with both filters created with false.
     */
    override val categoriesFilter: List<SearchFilter>
        get() = listOf(SearchFilter.DirectCartProduct(false), SearchFilter.WeightProduct(false))
}
