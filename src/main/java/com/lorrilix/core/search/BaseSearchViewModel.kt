/*
 * Holds search-screen state for categories, one category's product items and the typed query,
 * exposing each as LiveData for observers. setQuery normalizes input and either cancels or starts
 * a delayed search through the subclass's cancelSearching and startSearching, while
 * missingSearchQueryChars is derived from the same query LiveData. loadCategories and loadCategory
 * build requests from categoriesFilter and the detected site id, send them through
 * SearchRepository.instance, and turn callback results into Resource states. Subclasses must
 * supply the filter list and the start and cancel behavior.
 */
package com.lorrilix.core.search

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.lorrilix.core.R
import com.lorrilix.core.networking.search.request.SearchFilter
import com.lorrilix.core.networking.search.request.SearchRequest
import com.lorrilix.core.networking.search.response.CategoryResponse
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.networking.search.response.results.SearchResult
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ContextProvider

abstract class BaseSearchViewModel(
    private val allowAddingToCart: Boolean,
    private val minQueryCharsLength: Int
) : ViewModel() {

    val mutableCategories: MutableLiveData<Resource<List<Category>>> = MutableLiveData()

    val mutableCategoryItems: MutableLiveData<Resource<List<UIProductWithQuantity>>> = MutableLiveData()

    val mutableSearchQuery: MutableLiveData<String> = MutableLiveData()

    /**
     * With minQueryCharsLength 3, "ab" yields 1, while both "" and "abcd" yield 0.
     */
    val missingSearchQueryChars: LiveData<Int> = mutableSearchQuery.map { query ->
        missingCharsCount(query)
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this view model.
     */
    val searchHandler: Handler = Handler()

    abstract val categoriesFilter: List<SearchFilter>

    /**
     * Read once from resources at construction, so ContextProvider.context must already be set by
     * then.
     */
    val allowWeightProductSearch: Boolean =
        ContextProvider.context.resources.getBoolean(R.bool.allow_weight_product_search)

    val category: LiveData<Resource<List<UIProductWithQuantity>>>
        get() = mutableCategoryItems

    abstract fun cancelSearching()

    abstract fun startSearching(withDelay: Boolean)


    fun setQuery(query: String) {
        // Lowercases and strips leading and trailing characters up to and including space, so "
        // Milk " becomes "milk".
        val lowerCaseQuery = query.lowercase().trim { it <= ' ' }
        mutableSearchQuery.value = lowerCaseQuery

        // Below the threshold, including empty input, any pending search is cancelled; otherwise a
        // delayed search starts.
        if (lowerCaseQuery.length < minQueryCharsLength) {
            cancelSearching()
        } else {
            startSearching(true)
        }
    }

    fun computeCategoryProductsList(searchResults: List<SearchResult>): List<UIProductWithQuantity> {
        val result = ArrayList<UIProductWithQuantity>()
        for (searchResult in searchResults) {
            // Every result must be a ProductSearchResult; any other SearchResult subtype makes
            // this cast throw ClassCastException.
            val productSearchResult = searchResult as ProductSearchResult
            result.add(ProductDetail(productSearchResult))
        }
        return result
    }

    fun loadCategories() {
        // Loading is emitted first so observers see progress before any error or result arrives.
        mutableCategories.value = Resource.loading(emptyList())

        val siteId = SiteRepositoryProvider.repository.detectedSiteId

        // No request can be built without a site id, so an unknown error is emitted instead.
        if (siteId == null) {
            mutableCategories.value = Resource.error(ResourceError.getError(ResourceError.Type.UNKNOWN), emptyList())
            return
        }

        SearchRepository.instance.cancelLastCategorySearch()

        // The query text is empty, so results depend only on categoriesFilter turned into a map,
        // where a repeated key keeps its last value.
        SearchRepository.instance.searchForCategories(SearchRequest("", siteId,
            categoriesFilter.map {
            Pair(it.key, it.value)
        }.toMap()), object : SearchRepository.CategoriesCallback {
            override fun onResponseLoad(listResource: Resource<List<CategoryResponse>>) {
                if (listResource.status == ResourceStatus.SUCCESS) {
                    val categories = listResource.value ?: emptyList()

                    if (categories.isEmpty()) {
                        mutableCategories.value = Resource.success(emptyList())
                    } else {
                        // Categories with null ids are dropped; each remaining one carries its
                        // converted products and allowAddingToCart.
                        mutableCategories.value = Resource.success(
                            categories
                                .filter { categoryResponse ->
                                    //filter null ids
                                    categoryResponse.id != null
                                }
                                .map { categoryResponse ->
                                    Category(categoryResponse.id, categoryResponse.name,
                                        computeCategoryProductsList(categoryResponse.getItems()), allowAddingToCart, true)
                                })
                    }

                } else {
                    // Falls back to an unknown error when the failed resource carries none.
                    mutableCategories.value = Resource.error(listResource.error ?: ResourceError.getError(ResourceError.Type.UNKNOWN), emptyList())
                }
            }

        })
    }

    /**
     * Returns a copy of categoriesFilter with this category appended, leaving the base list
     * unchanged.
     */
    private fun getCategoryFilter(categoryId: String): List<SearchFilter> {
        return categoriesFilter.toMutableList().apply {
            add(SearchFilter.Category(categoryId))
        }
    }

    fun loadCategory(category: Category) {

        // With no detected site this returns without changing mutableCategoryItems.
        val siteId = SiteRepositoryProvider.repository.detectedSiteId ?: return

        SearchRepository.instance.searchForQuery(SearchRequest("", siteId,
            getCategoryFilter(category.id).map {
            Pair(it.key, it.value)
        }.toMap()), object : SearchRepository.SearchCallback {
            override fun onResponseLoad(listResource: Resource<List<SearchResult>>) {
                if (listResource.status == ResourceStatus.SUCCESS) {
                    val searchResults = listResource.value ?: emptyList()
                    if (searchResults.isEmpty()) {
                        mutableCategoryItems.value = Resource.success(emptyList())
                    } else {

                        // Fresh results come first, so distinctBy keeps them over existing items
                        // with the same productId: fresh [A1] plus existing [A0, B0] gives [A1,
                        // B0].
                        val allItems = computeCategoryProductsList(searchResults) + category.items

                        // keep only the first item per product id
                        mutableCategoryItems.value = Resource.success(allItems.distinctBy {
                            it.productId
                        })

                    }

                } else {
                    mutableCategoryItems.value = Resource.error(listResource.error ?: ResourceError.getError(ResourceError.Type.UNKNOWN), emptyList())
                }
            }

        })
    }

    private fun missingCharsCount(query: String): Int {
        // An empty query counts as 0 missing characters, not the full minimum.
        return if (query.isNotEmpty() && query.length < minQueryCharsLength) {
            minQueryCharsLength - query.length
        } else 0
    }

}
