/*
 * Declares the Retrofit cart endpoints for reading the cart and its summary, updating order
 * entries in one batch, and adding or removing vouchers. None of these calls take account
 * parameters.
 */
package de.ralmetra.app.android.web.cart

import de.ralmetra.app.android.web.cart.models.Cart
import de.ralmetra.app.android.web.cart.models.CartModificationResponse
import de.ralmetra.app.android.web.cart.models.CartSummary
import de.ralmetra.app.android.web.cart.models.OrderEntryUpdate
import de.ralmetra.app.android.web.cart.models.Voucher
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface CartWebService {

    companion object {
        /**
         * The leading slash makes these paths resolve from the host root, so any path in the base
         * URL is dropped.
         */
        const val ROOT = "/cart-api/v1"
    }

    @GET("$ROOT/cart")
    suspend fun getCart(): Cart

    @GET("$ROOT/cart/cartSummary")
    suspend fun getCartSummary(): CartSummary

    @PUT("$ROOT/cart/orderEntries")
    suspend fun editCartEntries(@Body requestBody: List<OrderEntryUpdate>): CartModificationResponse

    @POST("$ROOT/cart/vouchers/add")
    suspend fun redeemVoucher(@Body voucher: Voucher): Response<String>

    @POST("$ROOT/cart/vouchers/remove")
    suspend fun removeVoucher(@Body voucher: Voucher)

}
