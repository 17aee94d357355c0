/*
 * Declares the Retrofit suspend endpoints for legal texts. One checks an account for new texts,
 * one fetches texts by context, and one confirms texts.
 */
package de.ralmetra.app.android.web.legal

import de.ralmetra.app.android.web.legal.models.LegalsRequest
import de.ralmetra.app.android.web.legal.models.LegalsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LegalsWebService {

    @GET("/legal.ws/checkForNewLegalTexts")
    suspend fun checkForNewLegalTexts(@Header("Account-Hash") accountHash: String,
                                      @Query("accountId") accountId: String,
                                      @Query("context") context: Int): LegalsResponse

    /**
     * Sends no account header or id, so only the context chooses which texts come back.
     */
    @GET("/legal.ws/getLegalTexts")
    suspend fun getLegalTexts(@Query("context") context: Int): LegalsResponse

    /**
     * Returns no body. The account hash goes as a header and the id as a query parameter.
     */
    @POST("/legal.ws/confirmLegalText")
    suspend fun confirmLegalText(@Header("Account-Hash") accountHash: String,
                                 @Query("accountId") accountId: String,
                                 @Body body: LegalsRequest)

}
