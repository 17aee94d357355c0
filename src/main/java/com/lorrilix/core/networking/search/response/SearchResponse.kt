/*
 * Reply of the flat search endpoint. The foundItems array is parsed into SearchResult objects and
 * exposed only as a copied list.
 */
package com.lorrilix.core.networking.search.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.search.response.results.SearchResult
import com.lorrilix.util.network.response.BaseResponse

internal data class SearchResponse(@SerializedName("foundItems") private val items: List<SearchResult>) : BaseResponse() {

    fun getItems(): List<SearchResult> = items.toList()
}
