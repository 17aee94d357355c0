/*
 * One category group in a categorized search reply, with its id, its name and the items found in
 * it.
 */
package com.lorrilix.core.networking.search.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.search.response.results.SearchResult

data class CategoryResponse(@SerializedName("id") val id: String,
                            @SerializedName("name") val name: String,
                            @SerializedName("foundItems") private val items: List<SearchResult>) {

    /**
     * Returns a copy, so callers cannot change the parsed list.
     */
    fun getItems(): List<SearchResult> = items.toList()
}
