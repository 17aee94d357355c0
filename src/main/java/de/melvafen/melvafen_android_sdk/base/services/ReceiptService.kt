/*
 * Retrofit endpoints for listing, fetching, adding, annotating, deleting and exporting receipts,
 * each authorized by a header string the caller supplies. Calls that return Response<...> leave
 * status checks to the caller. Calls that return a model directly make Retrofit throw an
 * HttpException on a non-2xx reply.
 */
package de.melvafen.melvafen_android_sdk.base.services

import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.ReceiptAddedResponse
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.SafeParsableReceiptList
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * API service interface for Melvafen receipt-related operations.
 *
 *
 * This interface defines the contract for receipt-related requests,
 * leveraging Retrofit for HTTP communication.
 */
internal interface ReceiptService {

    @GET("receipt")
    suspend fun getReceipts(
        @Header("Authorization") token: String,
        @QueryMap queryParameters: Map<String, @JvmSuppressWildcards Any>
    ): Response<SafeParsableReceiptList>

    @PUT("receipt/{id}/favourite")
    suspend fun toggleIsFavourite(
        @Header("Authorization") token: String,
        @Path("id") receiptId: String
    ): Receipt

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so both flags are
     * optional.
     */
    @POST("receipt/{id}")
    suspend fun addReceiptById(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Query("isSelfGenerated") isSelfGenerated: Boolean?,
        @Query("vendorCustomerId") vendorCustomerId: String?
    ): ReceiptAddedResponse

    @GET("receipt/{id}")
    suspend fun getReceiptById(
        @Header("Authorization") token: String,
        @Path("id") receiptId: String
    ): Receipt

    @PUT("receipt/{id}/note")
    suspend fun updateNote(
        @Header("Authorization") token: String,
        @Path("id") receiptId: String,
        @Body note: String?
    ): Receipt

    @HTTP(method = "DELETE", path = "receipt", hasBody = true)
    suspend fun deleteReceipts(
        @Header("Authorization") token: String,
        @Body receiptIds: List<String>
    ): Response<Unit>

    /**
     * Returns the raw ResponseBody, so the PDF bytes bypass the converter. The capitalized query
     * names are sent exactly as written.
     */
    @GET("receipt/{id}/pdf")
    suspend fun exportReceiptAsPDF(
        @Header("Authorization") token: String,
        @Path("id") receiptId: String,
        @Query("IsPrintedVersion") isPrintedVersion: Boolean,
        @Query("IncludeReturnReceipts") includeReturnReceipts: Boolean
    ): ResponseBody

    /**
     * Takes an array where deleteReceipts takes a list; both serialize as a JSON array of ids.
     */
    @POST("receipt/export")
    suspend fun exportUsersReceipts(
        @Header("Authorization") token: String,
        @Body receiptIds: Array<String>
    ): Response<Unit>
}
