/*
 * Declares Retrofit search and suggestion endpoints as suspend calls that return the raw Response,
 * so callers can inspect status and headers. Optional arguments left null are omitted from the
 * request.
 */
package de.ralmetra.app.web.search

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface SearchApi {
    @Headers("X-API-Version: $VERSION")
    @GET("search")
    suspend fun searchProductsWithFilterRefinements(
        @Query("text") text: String,
        @Query("pageIndex") pageIndex: Int? = null,
        @Query("sort") sort: SortCodeDto? = null,
        @Query("filter") filter: List<String>? = null,
        @Header("If-None-Match") ifNoneMatch: String? = null,
    ): Response<SearchResultDto>

    @Headers("X-API-Version: $VERSION")
    @GET("suggestions")
    suspend fun getSuggest(
        @Query("text") text: String,
        @Query("maxSuggestions") maxSuggestions: Int? = null,
    ): Response<SearchSuggestionListDto>

    companion object Constants {
        // Must be a compile-time constant so it can appear inside the @Headers annotation string.
        const val VERSION = "1.0"
    }
}
