/*
 * Retrofit interface for the legal text endpoints, which are selected by an integer context.
 * checkForNewLegalTexts and confirmLegalText identify the account by hash header and id, while
 * getLegalTexts needs neither. The leading slash makes Retrofit resolve these paths from the host
 * root.
 */
package de.ralmetra.app.android.webservices

import de.ralmetra.app.android.webservices.model.LegalsRequest
import de.ralmetra.app.android.webservices.model.LegalsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LegalWebService {

    @GET("/legal.ws/checkForNewLegalTexts")
    fun checkForNewLegalTexts(@Header("Account-Hash") accountHash: String,
                              @Query("accountId") accountId: String,
                              @Query("context") context: Int): Single<LegalsResponse>

    @GET("/legal.ws/getLegalTexts")
    fun getLegalTexts(@Query("context") context: Int): Single<LegalsResponse>

    /**
     * As a Completable, this call reports only success or failure to the caller.
     */
    @POST("/legal.ws/confirmLegalText")
    fun confirmLegalText(@Header("Account-Hash") accountHash: String,
                         @Query("accountId") accountId: String,
                         @Body request: LegalsRequest): Completable
}
