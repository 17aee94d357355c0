/*
 * Declares the Retrofit endpoints for payments: starting, performing and cancelling a payment,
 * managing stored payment methods, listing orders and invoices, verifying age and polling for the
 * next payment action. Each method only builds a Call, and the request is sent when the caller
 * executes or enqueues it. Several paths start with a caller-supplied encoded prefix, while the
 * rest are relative to the base URL alone.
 */
package com.lorrilix.core.networking.payment

import com.lorrilix.core.networking.payment.methods.request.AddPaymentRequest
import com.lorrilix.core.networking.payment.methods.request.PaymentMethodRequest
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodsResponse
import com.lorrilix.core.networking.payment.request.DoPaymentRequest
import com.lorrilix.core.networking.payment.request.InitPaymentRequest
import com.lorrilix.core.networking.payment.request.VerifyAgeRequestBody
import com.lorrilix.core.networking.payment.response.DoPaymentResponse
import com.lorrilix.core.networking.payment.response.InitPaymentResponse
import com.lorrilix.core.networking.payment.response.OrderListResponse
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.networking.payment.response.OrderValidationResponse
import com.lorrilix.core.networking.payment.response.PaymentActionResponse
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse
import com.lorrilix.core.networking.site.ScanExitCodeCheckoutRequest

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentRestService {

    @GET("payment/status/{transactionId}")
    fun loadOrderDetails(@Path("transactionId") transactionId: String): Call<OrderResponse>

    /**
     * X-Timeout is sent as an ordinary header, with value 15 here and 30 for payment/do; Retrofit
     * itself gives it no meaning.
     */
    @Headers("X-Timeout: 15", "Content-Type: application/json")
    @POST("payment/init")
    fun initPayment(@Body initPaymentRequest: InitPaymentRequest): Call<InitPaymentResponse>

    @Headers("X-Timeout: 30", "Content-Type: application/json")
    @POST("payment/do")
    fun doPayment(@Body doPaymentRequest: DoPaymentRequest): Call<DoPaymentResponse>

    /**
     * Cancel is a GET, and the raw ResponseBody is returned unparsed.
     */
    @Headers("Content-Type: application/json")
    @GET("payment/cancel/{transactionId}")
    fun cancelPayment(@Path("transactionId") transactionId: String): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("payment-methods/list")
    fun getPaymentMethods(@Body paymentMethodRequest: PaymentMethodRequest): Call<PaymentMethodsResponse>

    @Headers("Content-Type: application/json")
    @POST("payment-methods/add")
    fun addPaymentMethod(@Body addPaymentRequest: AddPaymentRequest): Call<PaymentRedirectResponse>

    /**
     * Delete and set-primary address the stored method by id in the path and return an unparsed
     * body.
     */
    @Headers("Content-Type: application/json")
    @DELETE("payment-methods/delete/{id}")
    fun deletePaymentMethod(@Path("id") paymentMethodId: String): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("payment-methods/set-primary/{id}")
    fun setPrimaryPaymentMethod(@Path("id") paymentMethodId: String): Call<ResponseBody>

    /**
     * With encoded = true, prefix is inserted without percent-encoding, so its slashes stay path
     * separators and it must end in a slash. For example, "shop/" gives "shop/payment/orders". The
     * values from and to become query parameters.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("{prefix}payment/orders")
    fun getOrders(@Path(value = "prefix", encoded = true) prefix : String, @Query("from") from: Int, @Query("to") to: Int): Call<OrderListResponse>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("{prefix}payment/order/validation/{transactionId}")
    fun getOrderValidation(@Path(value = "prefix", encoded = true) prefix : String, @Path("transactionId") transactionId: String): Call<OrderValidationResponse>

    /**
     * Returns the PDF bytes as a raw ResponseBody. The exists variant below uses the same headers
     * and also returns an unparsed body.
     */
    @Headers("Content-Type: application/pdf","Accept: application/pdf")
    @GET("{prefix}invoice/{transactionId}")
    fun getInvoice(@Path(value = "prefix", encoded = true) prefix : String, @Path("transactionId") transactionId: String): Call<ResponseBody>

    @Headers("Content-Type: application/pdf","Accept: application/pdf")
    @GET("{prefix}invoice/exists/{transactionId}")
    fun checkInvoiceAvailable(@Path(value = "prefix", encoded = true) prefix : String, @Path("transactionId") transactionId: String): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("ageverification/verify")
    fun verifyAge(
        @Body body: VerifyAgeRequestBody
    ): Call<ResponseBody>

    /**
     * The three query values use encoded = true, so they go into the URL as given and the caller
     * must escape characters such as & or =.
     */
    @Headers("Content-Type: application/json")
    @GET("{prefix}payment/action")
    fun getPaymentAction(
        @Path(value = "prefix", encoded = true) prefix: String,
        @Query(value = "transactionId", encoded = true) transactionId: String,
        @Query(value = "paymentMethodId", encoded = true) paymentMethodId: String,
        @Query(value = "paymentMethodType", encoded = true) paymentMethodType: String,
    ): Call<PaymentActionResponse>

    /**
     * Posts the scanned exit code and gets back the same PaymentActionResponse type as
     * getPaymentAction.
     */
    @Headers("Content-Type: application/json")
    @POST("{prefix}payment/exitcodescan")
    fun validateExitCodeScanCheckout(
        @Path(value = "prefix", encoded = true) prefix: String,
        @Body request: ScanExitCodeCheckoutRequest
    ): Call<PaymentActionResponse>
}
