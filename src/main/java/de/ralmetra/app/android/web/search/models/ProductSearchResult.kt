/*
 * Holds one page of product search results read from JSON by Gson, with facets, sort options,
 * spelling suggestions, the total hit count and optional pagination.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class ProductSearchResult(
    @SerializedName("facets") val facets: List<Facet>,
    @SerializedName("totalresults") val totalresults: Int,
    @SerializedName("sorts") val sorts: List<Sort>,
    @SerializedName("spellingsuggestions") val spellingsuggestions: List<SpellingSuggestion>,
    @SerializedName("products") val products: List<ProductInfo>,
    @SerializedName("pagination") val pagination: Pagination? = null
)
