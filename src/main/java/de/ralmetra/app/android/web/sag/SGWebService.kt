/*
 * Looks up a store from a list of bssId values, sent as repeated query parameters.
 */
package de.ralmetra.app.android.web.sag

import de.ralmetra.app.android.web.sag.models.SGStoreWeb
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query

interface SGWebService {
    @GET("/sag.ws/sag/store")
    fun getStore(@Query("bssId") bssids: List<String>): Maybe<SGStoreWeb>
}
