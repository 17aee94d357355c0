/*
 * Declares the Retrofit endpoints for fetching products. Each method returns an unexecuted Call
 * that the caller must enqueue or execute. Scans return a ScanRestResponse, which may hold several
 * products. Lookups by id, NFC id or product number, and the POST variants, return a single
 * ProductRestResponse. Overloads that take siteId append it as a further path segment.
 */
package com.lorrilix.core.networking.product

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface ProductRestService {

    @GET("product/fallback/list/csv")
    @Streaming
    fun loadFallbackCSVList(): Call<ResponseBody>

    /**
     * Also streamed, so the image bytes are read directly from the ResponseBody rather than held
     * in memory first.
     */
    @GET("product/fallback/image")
    @Streaming
    fun loadFallbackProductImage(): Call<ResponseBody>

    /**
     * encoded = true inserts eanCode as given, without URL-encoding, so a "/" in the code would
     * add a path segment.
     */
    @GET("product/scan/{eanCode}")
    @Headers("Content-Type: application/json")
    fun loadScanResult(@Path("eanCode", encoded = true) eanCode: String): Call<ScanRestResponse>

    @GET("product/scan/{eanCode}/{siteId}")
    @Headers("Content-Type: application/json")
    fun loadScanResult(@Path("eanCode", encoded = true) eanCode: String,
                       @Path("siteId") siteId: String): Call<ScanRestResponse>

    /**
     * The request object is serialized as the JSON body by the configured converter.
     */
    @Headers("Content-Type: application/json")
    @POST("product/addtocartaction")
    fun loadAddToCartActionProduct(@Body addToCartActionProductRequest: AddToCartActionProductRequest): Call<ProductRestResponse>

    @GET("product/detail/{productId}/")
    @Headers("Content-Type: application/json")
    fun loadProductDetail(
        @Path("productId") productId: String
    ): Call<ProductRestResponse>

    @GET("product/detail/{productId}/{siteId}")
    @Headers("Content-Type: application/json")
    fun loadProductDetail(
            @Path("productId") productId: String,
            @Path("siteId") siteId: String
    ): Call<ProductRestResponse>

    @GET("product/nfc/{nfcId}/")
    @Headers("Content-Type: application/json")
    fun loadProductDetailByNFCId(@Path("nfcId", encoded = true) nfcId: String): Call<ProductRestResponse>

    /**
     * In this overload, Retrofit URL-encodes nfcId, unlike in the single-argument variant above.
     */
    @GET("product/nfc/{nfcId}/{siteId}")
    @Headers("Content-Type: application/json")
    fun loadProductDetailByNFCId(
            @Path("nfcId") nfcId: String,
            @Path("siteId") siteId: String
    ): Call<ProductRestResponse>

    @GET("product/qr/{productNumber}/")
    @Headers("Content-Type: application/json")
    fun loadProductDetailByProductNumber(@Path("productNumber", encoded = true) productNumber: String): Call<ProductRestResponse>

    /**
     * The body carries productId, weightInGrams and siteId as JSON fields taken from
     * WeightProductRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("product/weight")
    fun loadWeightProduct(@Body weightProductRequest: WeightProductRequest): Call<ProductRestResponse>
}
