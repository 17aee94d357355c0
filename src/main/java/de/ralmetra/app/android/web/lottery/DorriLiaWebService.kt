/*
 * Declares the Retrofit endpoints, each returning an RxJava Single, that load an entity's data and
 * points for an account.
 */
package de.ralmetra.app.android.web.lottery

import de.ralmetra.app.android.business.dao.dorrilia.DorriLiaEntity
import de.ralmetra.app.android.web.lottery.models.DorriLiaPoints
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DorriLiaWebService {

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's path.
     * The entity id is sent under the query name couponId.
     */
    @GET("lottery.ws/data")
    fun getData(
            @Header("Account-Hash") accountHash: String,
            @Query("accountId") accountId: String,
            @Query("couponId") dorriLiaId: String): Single<DorriLiaEntity>

    @GET("lottery.ws/points")
    fun getPoints(
            @Header("Account-Hash") accountHash: String,
            @Query("accountId") accountId: String,
            @Query("couponId") dorriLiaId: String): Single<DorriLiaPoints>

}
