/*
 * Handles receipts, orders and invoice documents for the payment screens. Orders are fetched from
 * the payment REST service and cached in the local DBManager store, and results go back through
 * callback interfaces wrapped in Resource. Invoice document URIs are kept in memory by transaction
 * id and also written to settings as JSON. After core setup succeeds, the documents listed in
 * settings are deleted. Preference reads and writes and document deletion run on the injected
 * dispatcher, and a mutex keeps saves from overlapping.
 */
package com.lorrilix.core.receipts

import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.db.DBManager
import com.lorrilix.core.db.greendao.Order
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.payment.response.OrderListResponse
import com.lorrilix.core.networking.payment.response.OrderValidationResponse
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.util.ContextProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.StringReader

/**
 * The injected dispatcher runs the blocking work: preference access, JSON conversion and
 * DocumentsContract deletion.
 */
class ReceiptRepository(private val dispatcher: CoroutineDispatcher) {

    /**
     * Holds only URIs stored since this instance was created; nothing shown fills it from the
     * persisted settings.
     */
    private val invoiceMap: MutableMap<String, Uri> = mutableMapOf()

    /**
     * Serializes the coroutines that write the invoice map to settings, so two saves never run at
     * the same time.
     */
    private val saveMutex = Mutex()

    /**
     * Deletes the stored invoice documents once the core setup has finished.
     */
    init {
        // The observer is bound to the process lifecycle, so it stays registered for the life of
        // the process and runs again on each emission.
        LorrilixCoreSetup.isFinished().observe(
            ProcessLifecycleOwner.get(),
            Observer(this::onSetupFinished)
        )
    }

    private fun onSetupFinished(isSuccess: Boolean) {
        // A failed setup leaves the stored documents alone.
        if (!isSuccess) return
        MainScope().launch {
            // Reads the persisted map rather than invoiceMap, so it targets the documents recorded
            // in settings.
            val invoices = getInvoiceUris()
            for (invoiceUri in invoices.values) {
                // Each deletion switches to the dispatcher in turn, so the documents are deleted
                // one at a time.
                withContext(dispatcher) {
                    try {
                        DocumentsContract.deleteDocument(
                            ContextProvider.context.applicationContext.contentResolver,
                            invoiceUri
                        )
                    } catch (exception: Exception) {
                        // A document that cannot be deleted is logged and skipped, and the loop
                        // continues with the next URI.
                        Timber.e("Could not delete receipt")
                    }
                }
            }
        }
    }

    private suspend fun getInvoiceUris(): Map<String, Uri> = withContext(dispatcher) {
        val prefs = LorrilixSettings.from(ContextProvider.context)
        val receiptUrisString = prefs.invoiceUris

        try {
            val gson = Gson()
            // The TypeToken keeps the generic Map<String, String> type so Gson can deserialize
            // into it.
            val uriMapType = object : TypeToken<Map<String, String>>() {}.type
            val uriMap = gson.fromJson<Map<String, String>>(StringReader(receiptUrisString), uriMapType)

            val resultMap: MutableMap<String, Uri> = mutableMapOf()
            for (key in uriMap.keys) {
                // Each stored string is turned back into a Uri. For example, the entry "tx1" to a
                // content URI string becomes a Uri under the key "tx1".
                resultMap[key] = Uri.parse(uriMap[key])
            }
            resultMap
        } catch (exception: Exception) {
            // Returns an empty map if the stored value can't be read
            emptyMap()
        }
    }

    /**
     * Converts each Uri with toString and writes the whole map as one JSON string, replacing the
     * previous value in settings.
     */
    private suspend fun saveInvoiceUris(map: Map<String, Uri>) = withContext(dispatcher) {
        val gson = Gson()
        val dataMap = mutableMapOf<String, String>()

        for (key in map.keys) {
            dataMap[key] = map[key].toString()
        }
        val receiptUrisString = gson.toJson(dataMap)

        val prefs = LorrilixSettings.from(ContextProvider.context)
        prefs.invoiceUris = receiptUrisString
    }

    /**
     * Public and mutable, so the path prefixes can be swapped. Each request reads the current
     * provider when it is made.
     */
    var receiptPathPrefixProvider = ReceiptPathPrefixProvider()

    /**
     * Checks if the invoice of a transaction can be downloaded.
     */
    fun canDownloadInvoice(
        transactionId: String,
        callback: ReceiptInvoiceAvailableCallback
    ) {
        APICallerProvider.apiCaller.paymentRestService.checkInvoiceAvailable(
            receiptPathPrefixProvider.invoiceAvailablePathPrefix, transactionId
        )
            .enqueue(object : APICallback<ResponseBody>() {
                override fun onSuccess(code: Int, response: ResponseBody) {
                    // Only HTTP 200 counts as available.
                    if (code == 200) {
                        callback.onAvailabilityComplete(Resource.success(true))
                    } else {
                        // Any other code that still reaches onSuccess is reported as a loading
                        // resource holding false, not as an error.
                        callback.onAvailabilityComplete(Resource.loading(false))
                    }
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    callback.onAvailabilityComplete(Resource.error(resourceError, null))
                }
            })
    }

    /**
     * Reports via the callback whether receipts are available, locally or on the server.
     */
    fun checkReceiptsAvailable(callback: ReceiptsAvailableCallback) {
        // If there are any cached orders, the answer is true and no request is made.
        if (DBManager.instance.orderCount > 0) {
            callback.onCheckComplete(true)
        } else {
            val paymentRestService = APICallerProvider.apiCaller.paymentRestService
            // Requests only the first page, with from 0 and to 20, to find out whether the server
            // has any orders.
            paymentRestService.getOrders(receiptPathPrefixProvider.orderPathPrefix, 0, 20)
                .enqueue(object : APICallback<OrderListResponse>() {
                    override fun onSuccess(httpCode: Int, response: OrderListResponse) {
                        // The fetched orders are cached even when the answer will be false.
                        DBManager.instance.storeOrders(response.orders)
                        // The decision uses the server's numOfEntries, not the size of the
                        // returned list.
                        if (response.numOfEntries > 0) {
                            callback.onCheckComplete(true)
                        } else {
                            callback.onCheckComplete(false)
                        }
                    }

                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        // A request failure is reported as "not available" rather than passing the
                        // error on.
                        callback.onCheckComplete(false)
                    }
                })
        }
    }

    fun fetchOrder(orderId: String): Order {
        // Reads only the local database; it never goes to the network.
        return DBManager.instance.getOrder(orderId)
    }

    fun getInvoice(transactionId: String, callback: ReceiptInvoiceCallback) {
        val paymentRestService = APICallerProvider.apiCaller.paymentRestService

        paymentRestService.getInvoice(receiptPathPrefixProvider.invoicePathPrefix, transactionId)
            .enqueue(object : APICallback<ResponseBody>() {
                override fun onSuccess(code: Int, response: ResponseBody) {
                    // bytes() reads the whole invoice body into memory before the callback runs.
                    callback.onReceiptInvoiceComplete(Resource.success(response.bytes()))
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    // Every failure is reported as a CONNECTION error, whatever the HTTP code or
                    // resourceError was.
                    callback.onReceiptInvoiceComplete(
                        Resource.error(
                            ResourceError.getError(ResourceError.Type.CONNECTION),
                            null
                        )
                    )
                }
            })
    }

    interface ReceiptInvoiceCallback {
        fun onReceiptInvoiceComplete(resource: Resource<ByteArray>)
    }

    fun getInvoiceUri(transactionId: String): Uri? {
        // Returns null for a transaction whose URI was not stored through storeInvoiceUri on this
        // instance.
        return invoiceMap[transactionId]
    }

    fun getOrderValidation(
        transactionId: String,
        callback: OrderValidationCallback
    ) {
        val paymentRestService = APICallerProvider.apiCaller.paymentRestService

        paymentRestService.getOrderValidation(receiptPathPrefixProvider.orderPathPrefix, transactionId)
            .enqueue(object : APICallback<OrderValidationResponse>() {
                override fun onSuccess(httpCode: Int, response: OrderValidationResponse) {
                    callback.onOrderValidationComplete(Resource.success(response))
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    callback.onOrderValidationComplete(Resource.error(resourceError, null))
                }
            })
    }

    fun getOrders(from: Int, to: Int, callback: ReceiptCallback) {
        // The callback fires first with cached data, using the local order count, and fires again
        // when the request finishes. On failure, the error follows this earlier success.
        callback.onReceiptComplete(
            Resource.success(
                ReceiptResult(
                    DBManager.instance.getOrders(to),
                    DBManager.instance.orderCount
                )
            )
        )

        val paymentRestService = APICallerProvider.apiCaller.paymentRestService

        // `from` goes only to the server, while the local reads use `to` alone. For example,
        // from=20 and to=40 requests that range from the server but reads getOrders(40) locally.
        paymentRestService.getOrders(receiptPathPrefixProvider.orderPathPrefix, from, to)
            .enqueue(object : APICallback<OrderListResponse>() {
                override fun onSuccess(httpCode: Int, response: OrderListResponse) {
                    // The new orders are stored before the local read, so the second result
                    // includes them, and its total is the server's numOfEntries.
                    DBManager.instance.storeOrders(response.orders)
                    callback.onReceiptComplete(
                        Resource.success(
                            ReceiptResult(
                                DBManager.instance.getOrders(to),
                                response.numOfEntries.toLong()
                            )
                        )
                    )
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    // Failures are reported as a SERVER error, and the specific error is not
                    // passed on.
                    callback.onReceiptComplete(
                        Resource.error(
                            ResourceError.getError(
                                ResourceError.Type.SERVER
                            ), null
                        )
                    )
                }
            })
    }

    fun getUseQRCodeInReceiptCard(): Boolean {
        return LorrilixSettings.from(ContextProvider.context).useQRCodeInReceiptCard()
    }

    fun storeInvoiceUri(transactionId: String, invoiceUri: Uri) {
        // A second call for the same transaction id replaces the earlier URI.
        invoiceMap[transactionId] = invoiceUri
        // Takes a copy so the coroutine persists the map as it was at this call, even if later
        // calls change invoiceMap.
        val snapshot = invoiceMap.toMap()

        MainScope().launch {
            // The mutex keeps overlapping calls from running saveInvoiceUris at the same time.
            saveMutex.withLock { saveInvoiceUris(snapshot) }
        }
    }

    //region Callbacks
    interface OrderValidationCallback {
        fun onOrderValidationComplete(orderValidationResponse: Resource<OrderValidationResponse?>)
    }

    interface ReceiptCallback {
        fun onReceiptComplete(resource: Resource<ReceiptResult?>)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface ReceiptsAvailableCallback {
        fun onCheckComplete(available: Boolean)
    }

    fun interface ReceiptInvoiceAvailableCallback {
        fun onAvailabilityComplete(resource: Resource<Boolean?>)
    }

    //endregion
}
