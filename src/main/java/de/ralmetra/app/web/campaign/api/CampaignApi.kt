/*
 * Retrofit endpoints for campaign status, listing, content, joining and quitting, with paths
 * resolved against the client's base URL. Every call names the account with an accountId query
 * parameter plus an Account-Hash header. The three read calls also send X-Triggered-By. Four calls
 * are coroutine suspend functions, while fetch is an RxJava Single that runs only when subscribed.
 */
package de.ralmetra.app.web.campaign.api

import de.ralmetra.app.web.campaign.model.CampaignDto
import de.ralmetra.app.web.campaign.model.CampaignStatusDto
import de.ralmetra.app.web.campaign.model.ContentDto
import de.ralmetra.app.web.campaign.model.SubscribeCampaignDto
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CampaignApi {
    /**
     * Returns the body directly, so a non-2xx reply surfaces as an exception.
     */
    @GET("status")
    suspend fun status(
        @Query("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("X-Triggered-By") triggeredBy: String
    ): List<CampaignStatusDto>

    /**
     * Wrapped in Response so callers can read the HTTP code instead of catching an exception.
     */
    @GET("list")
    suspend fun list(
        @Query("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Query("campaignType") campaignType: Int,
        @Header("X-Triggered-By") triggeredBy: String
    ): Response<List<CampaignDto>>

    /**
     * Passing null for cacheControl makes Retrofit omit the Cache-Control header.
     */
    @GET("content")
    fun fetch(
        @Query("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("X-Triggered-By") triggeredBy: String
    ): Single<Response<List<ContentDto>>>

    /**
     * The request body is serialized by the client's converter, and nothing is read from the
     * reply.
     */
    @POST("join")
    suspend fun subscribe(
        @Query("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Query("campaignId") campaignId: Long,
        @Body requestBody: SubscribeCampaignDto
    ): Unit

    @POST("quit")
    suspend fun quit(
        @Query("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Query("campaignId") campaignId: Long
    ): Unit
}
