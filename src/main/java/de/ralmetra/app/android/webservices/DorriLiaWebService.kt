package de.ralmetra.app.android.webservices

import de.ralmetra.app.android.webservices.model.DorriLia
import de.ralmetra.app.android.webservices.model.DorriLiaPoints
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DorriLiaWebService {

    /**
     * No leading slash, so Retrofit resolves this path against the base URL's path rather than the
     * host root.
     */
    @GET("lottery.ws/data")
    fun getData(@Header("Account-Hash") accountHash: String,
                @Query("accountId") accountId: String,
                @Query("couponId") couponId: String): Single<DorriLia>

    @GET("lottery.ws/points")
    fun getPoints(@Header("Account-Hash") accountHash: String,
                  @Query("accountId") accountId: String,
                  @Query("couponId") couponId: String): Single<DorriLiaPoints>
}
