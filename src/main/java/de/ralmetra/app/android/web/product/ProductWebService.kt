/*
 * Retrofit interface for the product API that looks up details, stock and price of one product,
 * with the EAN filled into the path segment.
 */
package de.ralmetra.app.android.web.product

import de.ralmetra.app.android.web.product.models.Bestand
import de.ralmetra.app.android.web.product.models.PdsProdukt
import de.ralmetra.app.android.web.product.models.Preis
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ProductWebService {

    /**
     * Only this call returns Response, so callers can inspect the HTTP status; for getStock and
     * getPriceInfo, Retrofit returns the body directly and throws on a non-2xx reply.
     */
    @GET("/product-api/v1/product/{ean}/details")
    suspend fun getDetails(
        @Path("ean") ean: String
    ): Response<PdsProdukt>

    @GET("/product-api/v1/product/{ean}/stock")
    suspend fun getStock(
        @Path("ean") ean: String
    ): Bestand

    @GET("/product-api/v1/product/{ean}/price")
    suspend fun getPriceInfo(
        @Path("ean") ean: String
    ): Preis

    companion object {
        /**
         * This holds the same prefix as the paths above, but the annotations spell it out instead
         * of using this constant.
         */
        const val ROOT = "/product-api/v1"
    }
}
