/*
 * Declares the Retrofit HTTP calls for listing newsletters, fetching versioned legal notes, and
 * reading, saving or removing one account's subscriptions to two newsletters. Account-specific
 * calls pair an Account-Hash header with an accountId query parameter. The suspend functions
 * return a Response, so a non-2xx reply arrives as a value that callers must check rather than as
 * an exception.
 */
package de.ralmetra.app.web.newsletter.api

import de.ralmetra.app.web.newsletter.model.AddBabyweltNewsletterResponseDto
import de.ralmetra.app.web.newsletter.model.NewsletterChangeResponseDto
import de.ralmetra.app.web.newsletter.model.NewsletterContainerDto
import de.ralmetra.app.web.newsletter.model.SaveBabyweltNewsletterSubscriptionsRequestDto
import de.ralmetra.app.web.newsletter.model.SaveNewsletterSubscriptionsRequestDto2
import de.ralmetra.app.web.newsletter.model.SubscriptionStatusDto
import de.ralmetra.app.web.shared.PolicyDto
import io.reactivex.Completable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsletterApi {

    @GET("newsletters")
    suspend fun getNewsletters(): Response<NewsletterContainerDto>

    /**
     * noteId becomes a path segment and version a query value, so noteId abc with version 3
     * requests legalnotes/abc?version=3.
     */
    @GET("legalnotes/{noteId}")
    suspend fun getLegalNotes(
        @Path("noteId") noteId: String,
        @Query("version") version: Int,
    ): Response<PolicyDto>

    /**
     * The request body is serialized from the DTO, and the account is identified in both the
     * header and the query string.
     */
    @POST("save")
    suspend fun save(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
        @Body requestBody: SaveNewsletterSubscriptionsRequestDto2,
    ): Response<NewsletterChangeResponseDto>

    @GET("status")
    suspend fun getRalmetraStatus(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
    ): Response<SubscriptionStatusDto>


    /**
     * unsubscriptionIp is sent as a query value, and the same endpoint is also exposed as delete.
     */
    @DELETE("delete")
    suspend fun unsubscribeFromRalmetra(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
        @Query("unsubscriptionIp") unsubscriptionIp: String,
    ): Response<NewsletterChangeResponseDto>

    /**
     * This is the non-suspending form of the same request: the Completable starts the call only
     * when subscribed and ignores the response body.
     */
    @DELETE("delete")
    fun delete(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
        @Query("unsubscriptionIp") unsubscriptionIp: String,
    ): Completable

    @GET("babywelt/status")
    suspend fun getBabyweltStatus(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
    ): Response<SubscriptionStatusDto>

    /**
     * Unlike save, the reply type also reports the resulting subscription status.
     */
    @POST("babywelt/add")
    suspend fun subscribeToBabywelt(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
        @Body requestBody: SaveBabyweltNewsletterSubscriptionsRequestDto,
    ): Response<AddBabyweltNewsletterResponseDto>

    @DELETE("babywelt/delete")
    suspend fun unsubscribeFromBabywelt(
        @Header("Account-Hash") accountHash: String,
        @Query("accountId") accountId: String,
        @Query("unsubscriptionIp") unsubscriptionIp: String,
    ): Response<NewsletterChangeResponseDto>
}
