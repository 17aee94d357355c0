/*
 * Retrofit interface with two GET calls, each returning an RxJava Single that emits one parsed
 * DTO.
 */
package de.ralmetra.app.web.lottery.api

import de.ralmetra.app.web.lottery.model.DorriLiaDto
import de.ralmetra.app.web.lottery.model.DorriLiaPointsDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Bon Chance API service
 */
interface DorriLiaApi {

    /**
     * Both calls send the account hash as a header, and pass the dorriLiaId argument under the
     * query name couponId.
     */
    @GET("data")
    fun getData(
            @Header("Account-Hash") accountHash: String,
            @Query("accountId") accountId: String,
            @Query("couponId") dorriLiaId: String
    ): Single<DorriLiaDto>

    @GET("points")
    fun getPoints(
            @Header("Account-Hash") accountHash: String,
            @Query("accountId") accountId: String,
            @Query("couponId") dorriLiaId: String
    ): Single<DorriLiaPointsDto>

}
