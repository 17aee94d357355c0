/*
 * Declares Retrofit endpoints relative to the client's base URL. Each returned Call runs only when
 * it is executed or enqueued.
 */
package com.lorrilix.core.networking.voucher

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface VoucherRestService {
    @GET("voucher/list")
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
    fun getVoucherList(): Call<VouchersResponse>

    /**
     * eanCode is URL-encoded into the path. Unlike the list call, this one sends no explicit JSON
     * headers.
     */
    @GET("voucher/scan/{eanCode}")
    fun getVoucherByScan(@Path("eanCode") eanCode: String): Call<VoucherResponse>
}
