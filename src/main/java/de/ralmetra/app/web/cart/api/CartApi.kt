/*
 * Declares Retrofit suspend endpoints for reading and changing the cart. Each path is relative to
 * the Retrofit base URL, and every call must run inside a coroutine.
 */
package de.ralmetra.app.web.cart.api

import de.ralmetra.app.web.cart.model.CartDto
import de.ralmetra.app.web.cart.model.CartModificationResponseDto
import de.ralmetra.app.web.cart.model.CartSummaryDto
import de.ralmetra.app.web.cart.model.OrderEntryUpdateDto
import de.ralmetra.app.web.cart.model.VoucherDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface CartApi {

    @GET("cart")
    suspend fun getCart(): CartDto

    @GET("cart/cartSummary")
    suspend fun getCartSummary(
        @Header("X-Triggered-By") triggeredBy: String
    ): CartSummaryDto

    @PUT("cart/orderEntries")
    suspend fun editCartEntries(
        @Body requestBody: List<OrderEntryUpdateDto>
    ): CartModificationResponseDto

    /**
     * Wrapping the body in Response lets the caller read the HTTP status itself, rather than
     * getting an exception on an error status.
     */
    @POST("cart/vouchers/add")
    suspend fun redeemVoucher(@Body voucher: VoucherDto): Response<String>

    @POST("cart/vouchers/remove")
    suspend fun removeVoucher(@Body voucher: VoucherDto)
}
