package de.ralmetra.app.web.product.api

import de.ralmetra.app.web.product.model.BestandDto
import de.ralmetra.app.web.product.model.PdsProduktDto
import de.ralmetra.app.web.product.model.PreisDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit client for the product REST API.
 *
 * Every resource is requested for a single EAN.
 */
interface ProductApi {

    /** GET `product/{ean}/details` — product details. */
    @GET("product/{ean}/details")
    suspend fun getDetails(@Path("ean") ean: String): Response<PdsProduktDto>

    /** GET `product/{ean}/stock` — stock information. */
    @GET("product/{ean}/stock")
    suspend fun getStock(@Path("ean") ean: String): BestandDto

    /** GET `product/{ean}/price` — price information. */
    @GET("product/{ean}/price")
    suspend fun getPriceInfo(@Path("ean") ean: String): PreisDto
}
