/*
 * Retrofit interface for lottery.ws. Every call sends the account hash as the Account-Hash header,
 * plus accountId and couponId as query parameters, and returns a Single that emits the parsed body
 * once. The paths have no leading slash, so Retrofit appends them to the base URL's path.
 */
package de.ralmetra.app.android.webservices

import de.ralmetra.app.android.webservices.model.DorriLia
import de.ralmetra.app.android.webservices.model.DorriLiaPoints
import de.ralmetra.app.android.webservices.model.LotteryClaim
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DorriLiaWebService {

    /**
     * Fetches the lottery setup; getPoints below fetches the point count for the same account and
     * coupon.
     */
    @GET("lottery.ws/data")
    fun getData(@Header("Account-Hash") accountHash: String,
                @Query("accountId") accountId: String,
                @Query("couponId") couponId: String): Single<DorriLia>

    @GET("lottery.ws/points")
    fun getPoints(@Header("Account-Hash") accountHash: String,
                  @Query("accountId") accountId: String,
                  @Query("couponId") couponId: String): Single<DorriLiaPoints>

    /**
     * Claims the won prize; the same endpoint as LotteryWebService.claim.
     */
    @POST("lottery.ws/claim")
    fun claim(@Header("Account-Hash") accountHash: String,
              @Query("accountId") accountId: String,
              @Query("couponId") couponId: String): Single<LotteryClaim>
}
