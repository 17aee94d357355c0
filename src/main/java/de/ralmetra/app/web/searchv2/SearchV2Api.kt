/*
 * Declares Retrofit endpoints for suggestions, product search by text or category, product lookup
 * by list and promotion groups. Every call is a suspend function that returns a Response, so
 * callers check the status and body themselves rather than getting exceptions for HTTP errors.
 * Each request sends the X-API-Version header, built from VERSION. Optional parameters default to
 * null, and Retrofit leaves null query values and headers out of the request.
 */
package de.ralmetra.app.web.searchv2

import android.net.Uri
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchV2Api {

    @Suppress("UNUSED")
    companion object Constants {

        /**
         * Must stay const, because annotation arguments such as the header strings below accept
         * only compile-time constants.
         */
        const val VERSION = "1.0"

    }

    @GET("search/suggestions")
    @Headers("X-API-Version: $VERSION")
    suspend fun getSuggestionsByText(
        @Query("text") text: String,
        @Query("refUrl") refUrl: Uri,
        @Query("url") url: Uri,
        @Query("trackingUid") trackingUid: String? = null,
        @Query("maxSuggestions") maxSuggestions: Int? = null,
    ): Response<SuggestionsDto>

    /**
     * Each entry in the filter list becomes its own repeated filter query parameter. A non-null
     * ifNoneMatch makes the request conditional, so a 304 reply comes back without a body.
     */
    @GET("search/products/by-text")
    @Headers("X-API-Version: $VERSION")
    suspend fun searchByText(
        @Query("text") text: String,
        @Query("refUrl") refUrl: Uri,
        @Query("url") url: Uri,
        @Query("trackingUid") trackingUid: String? = null,
        @Query("pageIndex") pageIndex: Int? = null,
        @Header("If-None-Match") ifNoneMatch: String? = null,
        @Query("sort") sort: String? = null,
        @Query("filter") filter: List<String>? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("showRetailMedia") showRetailMedia: Boolean? = null,
        @Query("shopperId") shopperId: String? = null,
        @Query("sessionId") sessionId: String? = null,
    ): Response<SearchResultDto>

    /**
     * Takes the same optional paging, sorting and filter parameters as searchByText, but selects
     * by categoryId instead of text.
     */
    @GET("search/products/by-category")
    @Headers("X-API-Version: $VERSION")
    suspend fun searchByCategory(
        @Query("refUrl") refUrl: Uri,
        @Query("url") url: Uri,
        @Query("categoryId") categoryId: String,
        @Query("trackingUid") trackingUid: String? = null,
        @Query("pageIndex") pageIndex: Int? = null,
        @Header("If-None-Match") ifNoneMatch: String? = null,
        @Query("sort") sort: String? = null,
        @Query("filter") filter: List<String>? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("showRetailMedia") showRetailMedia: Boolean? = null,
        @Query("shopperId") shopperId: String? = null,
        @Query("sessionId") sessionId: String? = null,
    ): Response<SearchResultDto>

    /**
     * The only POST endpoint: all inputs travel in the request body, and it has no query or
     * If-None-Match parameters.
     */
    @POST("search/products/by-list")
    @Headers("X-API-Version: $VERSION")
    suspend fun getProductsByList(
        @Body body: ProductListRequestDto,
    ): Response<ProductListResultDto>

    /**
     * Unlike the product searches, it accepts no showRetailMedia or shopperId parameter.
     */
    @GET("search/groups/promotion")
    @Headers("X-API-Version: $VERSION")
    suspend fun getSearchGroups(
        @Query("refUrl") refUrl: Uri,
        @Query("url") url: Uri,
        @Query("groupId") groupId: String,
        @Query("trackingUid") trackingUid: String? = null,
        @Query("pageIndex") pageIndex: Int? = null,
        @Header("If-None-Match") ifNoneMatch: String? = null,
        @Query("sort") sort: String? = null,
        @Query("filter") filter: List<String>? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("sessionId") sessionId: String? = null,
    ): Response<SearchResultDto>

}
