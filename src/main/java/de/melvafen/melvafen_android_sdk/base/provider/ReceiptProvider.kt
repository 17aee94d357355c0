/*
 * Wraps the receipt endpoints of a remote service and keeps a local receipt store in step with
 * their results. Each network method first asks TokenProvider for an access token. Only a Success
 * token leads to a safeApiCall on the shared dispatcher. Any other token result is converted into
 * the method's own result type and returned without a request. Successful results are written
 * through receiptRepository. Paging is split between initiateReceiptQuery, which resets stored
 * pagination data and replaces local receipts, and continueReceiptQuery, which reads that data and
 * appends the next page; both need init to have set the context first.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import de.melvafen.melvafen_android_sdk.base.data.receipt.ReceiptRepository
import de.melvafen.melvafen_android_sdk.base.extensions.network.convertReceiptResponseToContinuationType
import de.melvafen.melvafen_android_sdk.base.extensions.network.safeApiCall
import de.melvafen.melvafen_android_sdk.base.extensions.network.toTypeResult
import de.melvafen.melvafen_android_sdk.base.extensions.network.toUriResult
import de.melvafen.melvafen_android_sdk.base.models.continuation.ContinuationReceiptList
import de.melvafen.melvafen_android_sdk.base.models.network.query.ReceiptQueryParameters
import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.ReceiptAddedResponse
import de.melvafen.melvafen_android_sdk.base.models.network.response.error.ErrorResponse
import de.melvafen.melvafen_android_sdk.base.models.query.order.OrderDirection
import de.melvafen.melvafen_android_sdk.base.models.query.order.ReceiptOrderField
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider
import de.melvafen.melvafen_android_sdk.base.repositories.ContinuationRepository
import de.melvafen.melvafen_android_sdk.base.services.ReceiptService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Silences the lint warning raised because this singleton keeps a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
object ReceiptProvider {

    private const val SDK_LOG_TAG = "[Melvafen SDK]"

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, so
     * continueReceiptQuery and initiateReceiptQuery depend on init having run.
     */
    internal lateinit var context: Context

    /**
     * Built on first access by ReceiptProviderReceiptRepository and then shared by every method
     * that reads or writes local receipts.
     */
    internal val receiptRepository: ReceiptRepository by lazy(ReceiptProviderReceiptRepository)

    internal val client: ReceiptService by lazy(ClientInitializer)

    /**
     * Passed to every safeApiCall here, so all requests run on the same dispatcher.
     */
    private val dispatcher: CoroutineDispatcher by lazy(DispatcherInitializer)

    /**
     * Exposed to callers and created on first read by ReceiptProviderReceipts.
     */
    val receipts: LiveData<List<Receipt>> by lazy(ReceiptProviderReceipts)


    /**
     * Replaces the stored receipts, and is used when a query starts from its first page.
     */
    private suspend fun clearAndInsertReceiptsIntoDB(receipts: List<Receipt>) {
        receiptRepository.clearAndInsertReceipts(receipts)
    }

    /**
     * Adds to the stored receipts without clearing them, and is used for later pages and
     * single-receipt updates.
     */
    private suspend fun insertReceiptsIntoDB(receipts: List<Receipt>) {
        receiptRepository.insertReceipts(receipts)
    }


    /**
     * Unlike the other calls that return a receipt, a successful result here is not written to the
     * local store.
     */
    suspend fun addReceipt(receiptId: String, vendorCustomerId: String? = null, isSelfGenerated: Boolean? = null): ApiResult<ReceiptAddedResponse> {

        val accessToken = TokenProvider.getAccessToken()

        Log.i(SDK_LOG_TAG, "added receipt with this id: $receiptId and parameters -> vendorCustomerId: $vendorCustomerId, isSelfGenerated: $isSelfGenerated")

        // takeIf yields null for a non-Success token, so the elvis branch turns that token result
        // into a ReceiptAddedResponse result; inside let, it is the Success token itself.
        return accessToken.takeIf { it is ApiResult.Success }
            ?.let {
                safeApiCall(dispatcher) {
                    addReceiptApiResponse(
                        accessToken = it,
                        receiptId = receiptId,
                        isSelfGenerated = isSelfGenerated,
                        vendorCustomerId = vendorCustomerId
                    )
                }
            }
            ?: accessToken.toTypeResult(ReceiptAddedResponse::class) }


    /**
     * runBlocking lets non-suspending callers use this, but it blocks the calling thread until
     * clearReceiptDatabase returns.
     */
    internal fun clearDatabase() {
        return runBlocking {
            clearReceiptDatabase()
        }
    }

    /**
     * With no stored pagination data, all three values are null and the request is the same as a
     * first page with default order, e.g. take = 100 with no token.
     */
    suspend fun continueReceiptQuery(take: Int = 100): ApiResult<ContinuationReceiptList> {
        val paginationData = ContinuationRepository.getPaginationData(context)
        val continuationToken = paginationData?.continuationToken
        val orderBy = paginationData?.orderBy
        val orderDirection = paginationData?.orderDirection

        return getReceipts(take, continuationToken, orderBy, orderDirection).also {
            if (it is ApiResult.Success) {
                // Only the new continuation token is saved, so the order stored by
                // initiateReceiptQuery stays in place for the next call.
                ContinuationRepository.saveContinuationToken(it.value.continuationToken, context)
                insertReceiptsIntoDB(it.value.receipts)
            }
        }
    }


    /**
     * The local copy is removed only when the converted result is EmptySuccess; every other result
     * leaves the store unchanged.
     */
    suspend fun deleteReceipt(receiptId: String): ApiResult<Unit> {
        val accessToken = TokenProvider.getAccessToken()

        Log.i(SDK_LOG_TAG, "User deleted receipt with id $receiptId")

        return accessToken.takeIf { it is ApiResult.Success }
            ?.let {
                safeApiCall(dispatcher, false) {
                    deleteReceiptResult(
                        accessToken = it,
                        receiptId = receiptId
                    )
                }.toTypeResult(Unit::class).also {
                    if (it is ApiResult.EmptySuccess)
                        receiptRepository.deleteReceipts(listOf(receiptId))
                }
            } ?: accessToken.toTypeResult(Unit::class)
    }


    suspend fun deleteReceipts(receiptIds: List<String>): ApiResult<Unit> {
        // An empty list returns at once, with no token request, no log line and no network call.
        if(receiptIds.isEmpty()) return ApiResult.EmptySuccess

        Log.i(SDK_LOG_TAG, "User deleted receipt with receiptIds $receiptIds")

        val accessToken = TokenProvider.getAccessToken()

        return accessToken.takeIf { it is ApiResult.Success }
            ?.let {
                safeApiCall(dispatcher, false) {
                    deleteReceiptsResult(
                        accessTokenResult = it,
                        receiptIds = receiptIds
                    )
                }.toTypeResult(Unit::class).let { response ->
                    when(response) {
                        is ApiResult.EmptySuccess -> {
                            // The whole request succeeded, so every requested id is removed from
                            // the local store.
                            receiptRepository.deleteReceipts(receiptIds)
                            response
                        }
                        is ApiResult.GenericError -> {
                            when {
                                response.code != 400 -> response
                                response.error?.code != "receipts-delete-failed" -> response
                                response.error?.receiptIds.isNullOrEmpty() -> response
                                else -> {
                                    // Every other error in this chain is returned unchanged. Only
                                    // a 400 whose error code is "receipts-delete-failed" and which
                                    // lists receipt ids reaches this branch. It is then rewritten
                                    // as code 480, and the server's own id list is passed on so
                                    // callers can see which ids it reported. The ids it did not
                                    // report as failed were deleted and are removed locally.
                                    val deletedReceiptIds = receiptIds - response.error?.receiptIds.orEmpty().toSet()
                                    // For example, with receiptIds [a, b, c] and the server
                                    // reporting [b], a and c are deleted locally and b stays.
                                    receiptRepository.deleteReceipts(deletedReceiptIds)
                                    ApiResult.GenericError(
                                        code = 480,
                                        error = ErrorResponse(
                                            code = "receipts-delete-failed",
                                            message = "Failed to delete receipts",
                                            receiptIds = response.error?.receiptIds
                                        )
                                    )
                                }
                            }
                        }
                        else -> response
                    }
                }
            } ?: accessToken.toTypeResult(Unit::class)
    }


    suspend fun exportReceipts(receiptIds: List<String>? = null): ApiResult<Unit> {
        val accessToken = TokenProvider.getAccessToken()

        Log.i(SDK_LOG_TAG, "Export receipts for ids ${receiptIds}")

        return accessToken.takeIf { it is ApiResult.Success }
            ?.let {
                // A null list is sent as an empty array rather than being left out.
                val exportIds = receiptIds?.toTypedArray() ?: emptyArray()
                safeApiCall(dispatcher, false) {
                    exportReceiptsResponse(
                        accessToken = it,
                        array = exportIds
                    )
                }.toTypeResult(Unit::class)
            } ?: accessToken.toTypeResult(Unit::class)
    }


    suspend fun getReceipt(receiptId: String, useCache: Boolean = false): ApiResult<Receipt> {
        val accessToken = TokenProvider.getAccessToken()

        Log.i(SDK_LOG_TAG, "Tried to get receipt by id $receiptId")

        return accessToken
            .takeIf { it is ApiResult.Success }
            ?.let {
                // With useCache true and a stored copy, that copy is returned without a request.
                // If the store returns null, or useCache is false, the elvis falls through to the
                // network call. A token is still required in both cases.
                useCache.takeIf { it }
                    ?.let {
                        receiptRepository.getReceipt(receiptId)?.let { receipt ->
                            ApiResult.Success((receipt))
                        }
                    } ?: safeApiCall(dispatcher) { getReceiptResult(accessToken, receiptId) }.also {
                        // A receipt fetched from the network is written to the local store, so a
                        // later call with useCache can find it.
                        if (it is ApiResult.Success)
                            insertReceiptsIntoDB(listOf(it.value))
                    }
            } ?: accessToken.toTypeResult(Receipt::class)
    }


    suspend fun getReceiptPdf(receiptId: String, applicationId: String, isPrintedVersion: Boolean = false, includeReturnReceipts: Boolean = false, fileName: String? = null): ApiResult<Uri> {
        val accessToken = TokenProvider.getAccessToken()

        Log.i(SDK_LOG_TAG, "User exported receipt with id $receiptId as PDF")

        return accessToken.takeIf { it is ApiResult.Success }
            ?.let {
                // The file name defaults to the receipt id plus ".pdf", e.g. "r1" gives "r1.pdf".
                // toUriResult receives that name together with applicationId.
                safeApiCall(dispatcher) {
                    getReceiptPdfExportCall(
                        accessToken = it,
                        receiptId = receiptId,
                        includeReturnReceipts = includeReturnReceipts,
                        isPrintedVersion = isPrintedVersion
                    )
                }.toUriResult(fileName ?: "$receiptId.pdf", applicationId)
            }
            ?: accessToken.toTypeResult(Uri::class)
    }


    /**
     * Neither the local store nor the pagination data is touched here; initiateReceiptQuery and
     * continueReceiptQuery add those steps around this call.
     */
    suspend fun getReceipts(take: Int = 100, continuationToken: String? = null, orderBy: ReceiptOrderField? = null, orderDirection: OrderDirection? = null): ApiResult<ContinuationReceiptList> {
        val accessToken = TokenProvider.getAccessToken()

        Log.i(SDK_LOG_TAG, "Tried to get $take receipts, ordered $orderDirection")

        return accessToken
            .takeIf { it is ApiResult.Success }
            ?.let {
                // The continuation token and order go into ReceiptQueryParameters, while take is
                // passed separately when the query map is built with the main Gson instance.
                val queryMap = ReceiptQueryParameters(continuationToken = continuationToken, orderBy = orderBy, orderByDirection = orderDirection).toQueryMap(GsonProvider.mainGsonInstance, take)

                safeApiCall(dispatcher) {
                    getReceiptsResult(
                        accessToken = it,
                        queryMap = queryMap
                    )
                }
                    .convertReceiptResponseToContinuationType()
                    .let { response ->
                        if (response is ApiResult.Success) ApiResult.Success(response.value)
                        else response.toTypeResult(ContinuationReceiptList::class)
                    }
            } ?: accessToken.toTypeResult(ContinuationReceiptList::class)
    }


    internal fun init(context: Context) {
        this.context = context
    }


    /**
     * The stored pagination data is deleted before the request. If the request then fails, the
     * next continueReceiptQuery finds no data and starts again from the first page.
     */
    suspend fun initiateReceiptQuery(take: Int = 100, orderBy: ReceiptOrderField? = null, orderDirection: OrderDirection? = null): ApiResult<ContinuationReceiptList> {
        ContinuationRepository.deletePaginationData(context)
        return getReceipts(take, null, orderBy , orderDirection).also {
            if (it is ApiResult.Success) {
                // The order is saved along with the token, so continueReceiptQuery asks for later
                // pages in the same order.
                ContinuationRepository.savePaginationData(it.value.continuationToken, orderDirection, orderBy, context)
                clearAndInsertReceiptsIntoDB(it.value.receipts)
            }
        }
    }


    /**
     * The server returns the updated receipt, and a successful result replaces the stored copy
     * through insertReceiptsIntoDB.
     */
    suspend fun toggleIsFavourite(receiptId: String): ApiResult<Receipt> {
        Log.i(SDK_LOG_TAG, "Toggle is favourite for receipt with id $receiptId")

        val accessToken = TokenProvider.getAccessToken()

        return accessToken.takeIf { it is ApiResult.Success }
            ?.let {
                safeApiCall(dispatcher) {
                    toggleIsFavouriteApiResponse(
                        accessToken = it,
                        receiptId = receiptId
                    )
                }.also {
                    if (it is ApiResult.Success)
                        insertReceiptsIntoDB(listOf(it.value))
                }
            } ?: accessToken.toTypeResult(Receipt::class)
    }


    /**
     * A null note is passed to the request as it is, and a successful result is written to the
     * local store like other single-receipt updates.
     */
    suspend fun updateReceiptNote(note: String?, receiptId: String): ApiResult<Receipt> {
        Log.i(SDK_LOG_TAG, "Update receipt note ($note) on receipt with id $receiptId")

        val accessToken = TokenProvider.getAccessToken()

        return accessToken.takeIf { it is ApiResult.Success }
            ?.let {
                safeApiCall(dispatcher) {
                    updateReceiptNoteApiResponse(
                        accessToken = it,
                        receiptId = receiptId,
                        note = note
                    )
                }.also {
                    if (it is ApiResult.Success)
                        insertReceiptsIntoDB(listOf(it.value))
                }
            } ?: accessToken.toTypeResult(Receipt::class)
    }
}
