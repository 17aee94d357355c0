/*
 * Declares suspending Retrofit endpoints for reading and changing an account's coupons and wallet,
 * all under one root path. Every call puts the account id into the URL path and sends the account
 * hash as a header. The two GET calls take an optional Cache-Control header, which Retrofit leaves
 * out when it is null. The POST and PUT calls send a request model as the body.
 */
package de.ralmetra.app.android.web.coupon

import de.ralmetra.app.android.web.coupon.models.CouponDataRequest
import de.ralmetra.app.android.web.coupon.models.CouponDataResponse
import de.ralmetra.app.android.web.coupon.models.CouponWeb
import de.ralmetra.app.android.web.coupon.models.ScannerCoupon
import de.ralmetra.app.android.web.coupon.models.ScannerSyncResult
import de.ralmetra.app.android.web.coupon.models.WalletCoupon
import de.ralmetra.app.android.web.coupon.models.WalletSyncList
import de.ralmetra.app.android.web.coupon.models.WalletSyncResultList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CouponWebService {

    companion object {
        /**
         * This prefix has no leading slash, so Retrofit resolves each endpoint path against the
         * base URL.
         */
        const val ROOT = "coupon.ws"
    }

    @GET("$ROOT/coupons/{accountId}")
    suspend fun fetchCoupons(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("Cache-Control") cacheControl: String?
    ): List<CouponWeb>

    @GET("$ROOT/wallets/{accountId}")
    suspend fun fetchWallet(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("Cache-Control") cacheControl: String?
    ): List<WalletCoupon>

    /**
     * This overloads the GET fetchCoupons above and is told apart by its CouponDataRequest body.
     * It posts to the coupondata path, not the coupons path.
     */
    @POST("$ROOT/coupondata/{accountId}")
    suspend fun fetchCoupons(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body couponData: CouponDataRequest
    ): CouponDataResponse

    /**
     * This uses the same coupons path as the GET above; only the HTTP method tells the two calls
     * apart.
     */
    @POST("$ROOT/coupons/{accountId}")
    suspend fun addFromScanner(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body coupon: ScannerCoupon
    ): List<ScannerSyncResult>

    /**
     * This shares the wallets path with fetchWallet and uses PUT to apply the sync list.
     */
    @PUT("$ROOT/wallets/{accountId}")
    suspend fun addOrRemoveFromWallet(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body walletSyncList: WalletSyncList
    ): WalletSyncResultList

}
