/*
 * Retrofit interface with suspend HTTP calls to create an account, list redeemed coupons and fetch
 * a web checkout token, all on paths relative to the base URL. The create and token calls return
 * the raw Response so callers can check the status code. The coupon call returns the parsed body
 * directly, so a non-success status surfaces as a thrown exception.
 */
package de.ralmetra.app.android.web.account

import de.ralmetra.app.android.business.account.WebCheckoutTokenRequest
import de.ralmetra.app.android.web.account.models.Account
import de.ralmetra.app.android.web.account.models.CreateAAccountRequest
import de.ralmetra.app.android.web.account.models.TokenResponse
import de.ralmetra.app.android.web.coupon.models.RedeemedCouponsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountWebService {
    companion object {
        const val ROOT_V2 = "account.ws/v2/accounts"
        const val ROOT = "account.ws/accounts"

        /**
         * Built from ROOT, so the token call is a POST to account.ws/accounts/webcheckout/token.
         */
        const val PATH_GET_WEB_CHECKOUT_TOKEN = "$ROOT/webcheckout/token"
    }

    @POST(ROOT)
    suspend fun createAAccount(@Body request: CreateAAccountRequest): Response<Account>

    @GET("$ROOT/{accountId}/coupons")
    suspend fun getRedeemedCoupons(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Query("maxDays") maxDays: Int
    ): RedeemedCouponsResponse

    @POST(PATH_GET_WEB_CHECKOUT_TOKEN)
    suspend fun getWebCheckoutToken(@Body requestBody: WebCheckoutTokenRequest): Response<TokenResponse>
}
