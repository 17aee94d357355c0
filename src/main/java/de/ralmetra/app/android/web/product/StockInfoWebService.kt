/*
 * Retrofit interface that posts a list of EANs for one store id and gets back a StoreInventoryWeb
 * result.
 */
package de.ralmetra.app.android.web.product

import de.ralmetra.app.android.web.product.models.StoreInventoryWeb
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface StockInfoWebService {

    /**
     * This returns a Call instead of suspending, so the caller must execute or enqueue it; the
     * path has no leading slash and resolves against the base URL's path.
     */
    @Deprecated("")
    @POST("promotion.ws/v2/promotions/store/{id}")
    fun getStoreInventoryInfos(
        @Path("id") storeId: String,
        @Body eans: List<String>
    ): Call<StoreInventoryWeb>
}
