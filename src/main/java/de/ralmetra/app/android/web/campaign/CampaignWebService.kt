/*
 * Declares the Retrofit endpoints under campaign.ws for campaign content, campaign lists, joining
 * or quitting a campaign and per-account status. Every call sends the account id as a query
 * parameter and the Account-Hash header. fetch returns an RxJava Single, and the other calls are
 * coroutine suspend functions.
 */
package de.ralmetra.app.android.web.campaign

import de.ralmetra.app.android.web.campaign.models.CampaignStatus
import de.ralmetra.app.android.web.campaign.models.CampaignWeb
import de.ralmetra.app.android.web.campaign.models.ContentWeb
import de.ralmetra.app.android.web.campaign.models.SubscribeCampaign
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CampaignWebService {
    companion object {
        /**
         * Because this path has no leading slash, it resolves relative to the path of the Retrofit
         * base URL.
         */
        const val ROOT = "campaign.ws"
    }

    /**
     * The result is wrapped in Response, so the caller inspects non-2xx replies as values. A null
     * cacheControl leaves the header out.
     */
    @GET("$ROOT/content")
    fun fetch(@Query("accountId") accountId: String,
              @Header("Account-Hash") accountHash: String,
              @Header("Cache-Control") cacheControl: String?): Single<Response<List<ContentWeb>>>

    @GET("$ROOT/list")
    suspend fun list(@Query("accountId") accountId: String,
                     @Header("Account-Hash") accountHash: String,
                     @Query("campaignType") campaignType: Int): List<CampaignWeb>

    @POST("$ROOT/join")
    suspend fun subscribe(@Query("accountId") accountId: String,
                          @Header("Account-Hash") accountHash: String,
                          @Query("campaignId") campaignId: Long,
                          @Body requestBody: SubscribeCampaign): Unit?

    @POST("$ROOT/quit")
    suspend fun quit(@Query("accountId") accountId: String,
                     @Header("Account-Hash") accountHash: String,
                     @Query("campaignId") campaignId: Long): Unit?

    @GET("$ROOT/status")
    suspend fun status(@Query("accountId") accountId: String,
                       @Header("Account-Hash") accountHash: String): List<CampaignStatus>
}
