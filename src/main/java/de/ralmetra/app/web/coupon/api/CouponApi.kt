/*
 * Declares the coupon and wallet HTTP endpoints as a Retrofit interface. Every call is a suspend
 * function keyed by an account ID in the path and an Account-Hash header, and the response body is
 * deserialized into the model DTOs.
 */
package de.ralmetra.app.web.coupon.api

import de.ralmetra.app.web.coupon.model.CouponDataRequestDto
import de.ralmetra.app.web.coupon.model.CouponDataResponseDto
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.app.web.coupon.model.ScannerCouponDto
import de.ralmetra.app.web.coupon.model.ScannerSyncResultDto
import de.ralmetra.app.web.coupon.model.WalletCouponDto
import de.ralmetra.app.web.coupon.model.WalletSyncListDto
import de.ralmetra.app.web.coupon.model.WalletSyncResultListDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CouponApi {
    /**
     * A null cacheControl leaves the Cache-Control header off the request, since Retrofit skips
     * null header values.
     */
    @GET("coupons/{accountId}")
    suspend fun fetchCoupons(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("X-Triggered-By") triggeredBy: String,
    ): List<CouponDto>

    /**
     * Posts one scanned coupon and gets back a list of sync results.
     */
    @POST("coupons/{accountId}")
    suspend fun addFromScanner(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body coupon: ScannerCouponDto,
    ): List<ScannerSyncResultDto>

    /**
     * Adds and removes travel together in one WalletSyncListDto body and are answered by a single
     * result list.
     */
    @PUT("wallets/{accountId}")
    suspend fun addOrRemoveFromWallet(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body walletSyncList: WalletSyncListDto,
        @Header("X-Triggered-By") triggeredBy: String,
    ): WalletSyncResultListDto

    /**
     * Overloads fetchCoupons by parameter list: this one posts the wanted coupon IDs and gets them
     * back wrapped in CouponDataResponseDto.
     */
    @POST("coupondata/{accountId}")
    suspend fun fetchCoupons(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body couponData: CouponDataRequestDto,
        @Header("X-Triggered-By") triggeredBy: String,
    ): CouponDataResponseDto

    @GET("wallets/{accountId}")
    suspend fun fetchWallet(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("Cache-Control") cacheControl: String?,
        @Header("X-Triggered-By") triggeredBy: String,
    ): List<WalletCouponDto>
}
