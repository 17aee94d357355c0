/*
 * Wraps the product search result under its top-level JSON key.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class SearchResult(
    @SerializedName("productsearchresult") val productsearchresult: ProductSearchResult
)
