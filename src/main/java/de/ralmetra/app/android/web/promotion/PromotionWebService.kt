/*
 * Declares Retrofit endpoints for promotion data: period EAN lists, product details by EAN, a
 * group's product EANs, tag data and search data. Older calls return RxJava streams, newer ones
 * are suspend functions. Paths with a leading slash resolve from the host root, the others from
 * the base URL's path.
 */
package de.ralmetra.app.android.web.promotion

import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.web.promotion.models.PromotionEanList
import de.ralmetra.app.android.web.promotion.models.SearchDataWeb
import de.ralmetra.app.android.web.promotion.models.TagData
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

@Suppress("unused")
interface PromotionWebService {

    /**
     * Wrapping the list in Response lets callers read the status and headers instead of getting an
     * error for non-2xx replies.
     */
    @GET("promotion.ws/v2/promotions/periodEans")
    fun fetchPromotionEanLists(): Single<Response<List<PromotionEanList>>>?

    @GET("promotion.ws/v2/promotions/products/{ean}")
    fun fetchPromotionDetails(@Path("ean") ean: String?): Maybe<PromotionV2>?

    @GET("promotion.ws/v2/promotions/offers/{ean}")
    fun fetchPromotionDetailsForced(@Path("ean") ean: String?): Maybe<PromotionV2>?

    @GET("/content.ws/v1/promotion/group/{groupId}/eans")
    suspend fun fetchAssignedProductsForGroup(@Path("groupId") groupId: String): Response<List<String>>

    /**
     * A null cacheControl leaves the header out, so each caller can steer HTTP caching per
     * request.
     */
    @GET("promotion.ws/v2/promotions/tagData")
    suspend fun fetchTagData(
        @Header("Cache-Control") cacheControl: String?,
    ): Response<List<TagData>>

    @GET("promotion.ws/v2/promotions/searchData")
    suspend fun fetchSearchData(
        @Header("Cache-Control") cacheControl: String?,
    ): Response<List<SearchDataWeb>>
}
