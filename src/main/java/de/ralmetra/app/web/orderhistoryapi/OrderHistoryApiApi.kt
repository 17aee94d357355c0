package de.ralmetra.app.web.orderhistoryapi

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
/**
 * Each call returns a Retrofit Response, so non-2xx statuses come back as values rather than
 * exceptions; check isSuccessful before reading the body. Null query arguments are left out of the
 * URL.
 */
interface OrderHistoryApiApi {

    companion object Constants {
        /**
         * The path prefix and X-API-Version header repeat "v1" literally, so changing this
         * constant alone does not change any request.
         */
        const val VERSION: String = "v1"
    }

    /**
     * Returns latest orders, including preview details if a preview item count is set. Supports paging.
     * Produces [OrderListResponseDto]
     */
    @GET("v1/order-history")
    @Headers("X-API-Version: v1")
    suspend fun getOrderHistory(
        @Query(value = "previewCount")
        previewCount: kotlin.Int? = null,
        @Query(value = "pageIndex")
        pageIndex: kotlin.Int? = null,
        @Query(value = "pageSize")
        pageSize: kotlin.Int? = null
    ): Response<OrderListResponseDto>

    /**
     * Returns details for single order
     * Produces [OrderDetailsDto]
     */
    @GET("v1/order-history/{orderId}")
    @Headers("X-API-Version: v1")
    suspend fun getOrderDetails(
        @Path(value = "orderId")
        orderId: kotlin.String
    ): Response<OrderDetailsDto>

    /**
     * Returns parcel details for single order
     * Produces [OrderParcelDetailsDto]
     */
    @GET("v1/order-history/{orderId}/parcels")
    @Headers("X-API-Version: v1")
    suspend fun getOrderParcelDetails(
        @Path(value = "orderId")
        orderId: kotlin.String
    ): Response<OrderParcelDetailsDto>

    /**
     * Requests an invoice for single order
     * Produces [RequestInvoiceResponseDto]
     */
    @POST("v1/order-history/{orderId}/invoice/request")
    @Headers("X-API-Version: v1")
    suspend fun requestInvoice(
        @Path(value = "orderId")
        orderId: kotlin.String
    ): Response<RequestInvoiceResponseDto>
}
