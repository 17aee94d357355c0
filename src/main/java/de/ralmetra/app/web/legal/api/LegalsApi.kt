/*
 * Declares the Retrofit endpoints for legal texts. The confirm and check calls are tied to an
 * account through the Account-Hash header and the accountId query. getLegalTexts sends only a
 * context.
 */
package de.ralmetra.app.web.legal.api

import de.ralmetra.app.web.legal.model.LegalsRequestDto
import de.ralmetra.app.web.legal.model.LegalsResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LegalsApi {
    /**
     * Returns Unit, so any response body is discarded.
     */
    @POST("confirmLegalText")
    suspend fun confirmLegalText(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
        @Body body: LegalsRequestDto
    )

    @GET("checkForNewLegalTexts")
    suspend fun checkForNewLegalTexts(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
        @Query("context") context: Int
    ): LegalsResponseDto

    @GET("getLegalTexts")
    suspend fun getLegalTexts(@Query("context") context: Int): LegalsResponseDto
}
