package de.ralmetra.app.feature.pages.impl.pagewsapi

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Retrofit leaves out a query parameter or header whose value is null, so a null shopperId or
 * preview token sends nothing.
 */
internal interface PageWsApi {
    /**
     * Content v2 endpoint. Namespace: page.ws, base path: /v2/cms/content
     *
     * [url] — The page path used to resolve the content.
     *
     * [shopperId] — Optional shopper identifier.
     * [sessionId] — Optional session identifier.
     *
     */
    @GET("page.ws/v2/cms/content")
    @Headers("X-API-Version: 1.0.0")
    suspend fun getContentV2(
        @Query("url") url: String,
        @Query("showRetailMedia") showRetailMedia: Boolean? = true,
        @Query("shopperId") shopperId: String? = null,
        @Query("sessionId") sessionId: String? = null,
        @Header("X-AEM-Preview-Token") xAemPreviewToken: String? = null,
        @Query("isPreview") isPreview: Boolean? = false
    ): Response<PageModelDto>


    /**
     * Wrapped in Response, so an HTTP error returns instead of throwing; check isSuccessful before
     * reading body.
     */
    @GET("page.ws/v2/homepage")
    @Headers("X-API-Version: 1.0.0")
    suspend fun getHomepage(): Response<HomepageDto>
}
