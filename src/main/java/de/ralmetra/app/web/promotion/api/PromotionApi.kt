/*
 * Declares Retrofit endpoints for promotion search data, tags, promotion details, store inventory
 * and per-period EAN lists. Each call is built as a suspend function or as an RxJava Maybe or
 * Single, so callers pick the matching style.
 */
package de.ralmetra.app.web.promotion.api

import de.ralmetra.app.web.product.model.StoreInventoryDto
import de.ralmetra.app.web.promotion.model.PromotionDto
import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import de.ralmetra.app.web.promotion.model.SearchDataDto
import de.ralmetra.app.web.promotion.model.TagDataDto
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PromotionApi {

    /**
     * Wrapped in Response so callers can read the status and headers; a null cacheControl leaves
     * the Cache-Control header off the request.
     */
    @GET("searchData")
    suspend fun fetchSearchData(
        @Header("Cache-Control") cacheControl: String?,
        @Header("X-Triggered-By") triggeredBy: String
    ): Response<List<SearchDataDto>>

    @GET("tagData")
    suspend fun fetchTagData(
        @Header("Cache-Control") cacheControl: String?,
        @Header("X-Triggered-By") triggeredBy: String
    ): Response<List<TagDataDto>>

    /**
     * Returns the same PromotionDto type as fetchPromotionDetailsForced, but from a different path
     * keyed by the same ean.
     */
    @GET("products/{ean}")
    fun fetchPromotionDetails(@Path("ean") ean: String?): Maybe<PromotionDto>

    @GET("offers/{ean}")
    fun fetchPromotionDetailsForced(@Path("ean") ean: String?): Maybe<PromotionDto>

    @Deprecated("")
    @POST("store/{id}")
    suspend fun getStoreInventoryInfos(
        @Path("id") storeId: String,
        @Body eans: List<String>
    ): StoreInventoryDto

    /**
     * Single wraps Response, so HTTP error statuses arrive as values that callers must check.
     */
    @GET("periodEans")
    fun fetchPromotionEanLists(
        @Header("X-Triggered-By") triggeredBy: String
    ): Single<Response<List<PromotionEanListDto>>>
}
