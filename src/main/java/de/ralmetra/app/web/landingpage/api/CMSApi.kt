/*
 * Retrofit GET endpoint that loads landing-page data for a page URL.
 */
package de.ralmetra.app.web.landingpage.api

import de.ralmetra.app.web.landingpage.model.LandingPageDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CMSApi {
    /**
     * Retrofit drops a null previewKey, so only url is sent.
     */
    @GET("landing-page")
    suspend fun fetchLandingPage(
        @Query("url") url: String,
        @Query("previewKey") previewKey: String? = null
    ): Response<LandingPageDto>
}
