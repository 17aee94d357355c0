/*
 * Turns one domain product search result into a parcelable model for the UI. The create factory
 * converts each product into a ProductUiModel using the shopping-list EANs and the price factory.
 * It passes sortings, spelling suggestions, total count and pagination through unchanged and
 * reorders the facets. The empty factory gives a model that holds only the query.
 */
package de.ralmetra.app.android.ui.search

import android.net.Uri
import android.os.Parcelable
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.models.search.hasSelectedItems
import de.ralmetra.app.android.ui.product.ProductUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so each property type
 * has to be parcelable itself.
 */
@Parcelize
data class ProductsSearchResultModel(
    val query: String,
    val searchUrl: Uri?,
    val products: List<ProductUiModel>,
    val sortings: List<ProductsSearchResult.Sorting>,
    val facets: List<ProductsSearchResult.Facet>,
    val spellingSuggestions: List<Parcelable>,
    val totalResults: Int,
    val pagination: ProductsSearchResult.Pagination,
) : Parcelable {

    companion object {

        /**
         * The facets are sorted by a Boolean key, and false sorts before true. Because sortedBy is
         * stable, facets keep their original order within the selected group and within the
         * unselected group.
         */
        fun create(
            query: String,
            uri: Uri?,
            result: ProductsSearchResult,
            priceInfoFactory: PriceInfoFactory,
            allEansInShoppingList: List<String>,
        ) = ProductsSearchResultModel(
            query,
            uri,
            products = result.products.map {
                // Every product receives the same complete EAN list and price factory.
                ProductUiModel.fromProduct(
                    it,
                    allEansInShoppingList,
                    priceInfoFactory
                )
            },
            result.sortings,
            // Move selected facets to the top of the list
            result.facets.sortedBy { !it.hasSelectedItems },
            result.spellingSuggestions,
            result.totalResults,
            result.pagination,
        )

        /**
         * There is no search URL, the total is 0, and the pagination is built from null.
         */
        fun empty(query: String) = ProductsSearchResultModel(
            query,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            0,
            pagination = ProductsSearchResult.Pagination(null),
        )
    }
}
