/*
 * Retrofit interface for the search endpoints. Both endpoints POST the same JSON SearchRequest
 * body and differ only in path and reply type.
 */
package com.lorrilix.core.networking.search

import com.lorrilix.core.networking.search.request.SearchRequest
import com.lorrilix.core.networking.search.response.CategorySearchResponse
import com.lorrilix.core.networking.search.response.SearchResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface SearchRestService {

    @Headers("Content-Type: application/json")
    @POST("search/find")
    fun loadSearchResults(@Body searchRequest: SearchRequest): Call<SearchResponse>


    /**
     * Same body as loadSearchResults, but the reply groups found items by category instead of
     * returning one flat list.
     */
    @Headers("Content-Type: application/json")
    @POST("search/findcategorized")
    fun loadSearchCategories(@Body searchRequest: SearchRequest): Call<CategorySearchResponse>
}
