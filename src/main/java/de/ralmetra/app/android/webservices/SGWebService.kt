/*
 * Retrofit store lookup in which each id in bssIds becomes its own bssId query parameter.
 */
package de.ralmetra.app.android.webservices

import de.ralmetra.app.android.webservices.model.SGStoreWeb
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query

interface SGWebService {

    @GET("/sag.ws/sag/store")
    fun getStore(@Query("bssId") bssIds: List<String>): Maybe<SGStoreWeb>
}
