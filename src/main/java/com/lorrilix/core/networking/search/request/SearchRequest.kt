/*
 * JSON body sent to both search endpoints, with secondary constructors that fill in which result
 * types to ask for.
 */
package com.lorrilix.core.networking.search.request

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.search.SearchType

data class SearchRequest(@SerializedName("searchQuery") val query: String,
                         @SerializedName("siteId") val siteId: String,
                         @SerializedName("types") val types: List<String>,
                         @SerializedName("filters") val filters: Map<String, Any>?) {


    /**
     * Without filters, the request asks for POI, PRODUCT, DEPARTMENT and SEARCHTAG results, sent
     * as enum names.
     */
    constructor(query: String, siteId: String) :
            this(query, siteId, listOf(SearchType.POI.toString(), SearchType.PRODUCT.toString(), SearchType.DEPARTMENT.toString(), SearchType.SEARCHTAG.toString()), null)

    /**
     * Passing filters limits the search to PRODUCT results only.
     */
    constructor(query: String, siteId: String, filters: Map<String, Any>?) :
            this(query, siteId, listOf(SearchType.PRODUCT.toString()), filters)
}
