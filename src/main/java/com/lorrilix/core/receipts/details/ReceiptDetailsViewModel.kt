/*
 * Backs the receipt details screen: it loads one order at construction and publishes its
 * positions, promotions and a barcode-styled displayable through LiveData. It also manages getting
 * the invoice file. prepareInvoice either reports an invoice that was already saved or starts a
 * main-looper polling loop. That loop asks the repository every two seconds whether the invoice is
 * ready, and once it is, downloads the bytes into memory. createInvoiceDocument later writes those
 * bytes to a user-chosen document URI and records that URI with the repository. The
 * shouldContinuePolling flag gates every polling result, so stopPolling and onCleared silence the
 * loop.
 */
package com.lorrilix.core.receipts.details

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrilix.core.db.greendao.OrderPosition
import com.lorrilix.core.db.greendao.OrderPromotion
import com.lorrilix.core.payment.success.ReceiptDisplayable
import com.lorrilix.core.receipts.ReceiptRepository
import com.lorrilix.core.receipts.ReceiptRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ContextProvider
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiptDetailsViewModel(
    private val orderId: String,
    private val transactionId: String
) : ViewModel() {

    private val _invoiceDownloaded = MutableLiveData<Resource<Boolean>>()
    private val _orderPositions = MutableLiveData<List<OrderPosition>>()
    private val _orderPromotions = MutableLiveData<List<OrderPromotion>>()
    private val _receiptDisplayable = MutableLiveData<ReceiptDisplayable>()
    /**
     * Read once at construction; the fields below and the init block all depend on this order.
     */
    private val order = ReceiptRepositoryProvider.repository.fetchOrder(orderId)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted to the main looper both immediately and with a delay; keeping a single instance lets
     * onCleared remove every pending post.
     */
    private val downloadAvailabilityRunnable = Runnable { runDownloadAvailabilityCheck(this) }

    /**
     * Set by prepareInvoice and cleared by stopPolling or onCleared; availability results that
     * arrive while it is false are dropped.
     */
    private var shouldContinuePolling = false
    /**
     * Invoice bytes from the last successful download, kept in memory until createInvoiceDocument
     * writes them; null until then.
     */
    private var fileContent: ByteArray? = null

    val isReceiptAvailable = order.hasInvoice

    init {
        _orderPositions.value = order.orderPositions
        // When the order's promotions are null, the promotions LiveData is left unset.
        order.orderPromotions?.let {
            _orderPromotions.value = order.orderPromotions
        }
        // The settings flag chooses a QR code over a Code 128 barcode for the receipt card.
        val barcodeDisplay = if (LorrilixSettings.from(ContextProvider.context).useQRCodeInReceiptCard()) {
            ReceiptDisplayable.BarcodeDisplay.QRCode
        } else {
            ReceiptDisplayable.BarcodeDisplay.Code128
        }
        _receiptDisplayable.value = ReceiptDisplayable(order, barcodeDisplay)
    }

    /**
     * Does nothing for an order without an invoice, so no check is made and _invoiceDownloaded
     * keeps whatever state the caller last set.
     */
    private fun runDownloadAvailabilityCheck(viewModel: ReceiptDetailsViewModel) {
        if (viewModel.isReceiptAvailable) {
            viewModel.pollForInvoice()
        }
    }

    private fun pollForInvoice() {
        val invoiceAvailableCallback = object : ReceiptRepository.ReceiptInvoiceAvailableCallback {
            override fun onAvailabilityComplete(resource: Resource<Boolean?>) {
                // Results are ignored after stopPolling or onCleared, which ends the loop because
                // no further check gets scheduled.
                if (shouldContinuePolling) {
                    when (resource.status) {
                        // A success status starts the byte download; the published resource
                        // carries only its status and error with a null value, while the bytes go
                        // to fileContent.
                        ResourceStatus.SUCCESS -> ReceiptRepositoryProvider.repository.getInvoice(transactionId,
                                object : ReceiptRepository.ReceiptInvoiceCallback {
                                    override fun onReceiptInvoiceComplete(invoiceResource: Resource<ByteArray>) {
                                        val invoiceContent = invoiceResource.value
                                        invoiceContent?.let {
                                            fileContent = it
                                        }
                                        _invoiceDownloaded.value = Resource(invoiceResource.status, null, invoiceResource.error)
                                    }
                                }
                        )
                        ResourceStatus.LOADING -> {
                            // Still pending, so check again after two seconds; for example,
                            // LOADING, LOADING, SUCCESS gives three checks at about 0, 2 and 4
                            // seconds.
                            handler.postDelayed(downloadAvailabilityRunnable, POLLING_DELAY_MILLIS)
                        }
                        else -> {
                            // Any other status publishes an error, falling back to an UNKNOWN
                            // error when the repository supplies none.
                            _invoiceDownloaded.value = Resource.error(resource.error
                                    ?: ResourceError.getError(ResourceError.Type.UNKNOWN), null)
                        }
                    }
                }
            }
        }
        ReceiptRepositoryProvider.repository.canDownloadInvoice(transactionId, invoiceAvailableCallback)
    }

    suspend fun createInvoiceDocument(documentUri: Uri) {
        withContext(Dispatchers.IO) {
            // Nothing is written or recorded when no invoice bytes have been downloaded yet.
            val content = fileContent ?: return@withContext

            // Opened in write mode; use closes the descriptor even if the write throws.
            ContextProvider.context.contentResolver.openFileDescriptor(documentUri, "w").use {
                val outputStream = FileOutputStream(it?.fileDescriptor)
                outputStream.write(content)
                outputStream.close()
                it?.close()
            }
            // Keep read and write access to the document across restarts
            ContextProvider.context.applicationContext.contentResolver.takePersistableUriPermission(documentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )

            // Reached only after the write succeeds, so a URI returned by getInvoiceUri points at
            // a written document.
            ReceiptRepositoryProvider.repository.storeInvoiceUri(transactionId, documentUri)
        }
    }

    /**
     * Treats a URI as present when it opens for reading; any exception gives false, while a null
     * stream still gives true.
     */
    fun fileExistsAtUri(uri: Uri): Boolean {
        return try {
            ContextProvider.context.contentResolver.openInputStream(uri)?.close()
            true
        } catch (exception: Exception) {
            false
        }
    }

    fun getInvoiceUri(): Uri? {
        return ReceiptRepositoryProvider.repository.getInvoiceUri(transactionId)
    }

    /**
     * Removing callbacks cancels a delayed check, and the cleared flag covers a repository call
     * that is already in flight.
     */
    override fun onCleared() {
        shouldContinuePolling = false
        handler.removeCallbacks(downloadAvailabilityRunnable)

        super.onCleared()
    }

    fun prepareInvoice() {
        val uri = getInvoiceUri()
        // A saved URI whose document still opens skips polling entirely and reports success(true)
        // at once.
        if (uri != null && fileExistsAtUri(uri)) {
            _invoiceDownloaded.value = Resource.success(true)
        } else {
            _invoiceDownloaded.value = Resource.loading(null)
            shouldContinuePolling = true
            handler.post(downloadAvailabilityRunnable)
        }
    }

    /**
     * Unlike prepareInvoice, this does not set shouldContinuePolling, so its results are applied
     * only while the flag is still true.
     */
    fun retryFileDownload() {
        _invoiceDownloaded.value = Resource.loading(null)
        handler.post(downloadAvailabilityRunnable)
    }

    fun getInvoiceDownloaded(): LiveData<Resource<Boolean>> = _invoiceDownloaded

    fun getOrderPositions(): LiveData<List<OrderPosition>> = _orderPositions

    fun getOrderPromotion(): LiveData<List<OrderPromotion>> = _orderPromotions

    fun getReceiptDisplayable(): LiveData<ReceiptDisplayable> = _receiptDisplayable

    /**
     * Only flips the flag: a check that is already posted still runs once, but its result is
     * dropped.
     */
    fun stopPolling() {
        shouldContinuePolling = false
    }

    companion object {

        private const val POLLING_DELAY_MILLIS = 2000L
    }
}
