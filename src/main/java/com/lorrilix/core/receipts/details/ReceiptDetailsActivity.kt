/*
 * Shows one receipt's details: its order positions in a list, a promotion total, a payment view
 * inside the receipt slip and a button for an invoice file. The receipt and transaction ids from
 * the launching intent build the view model, and four observed streams push data into the layout
 * through small callbacks. As the download status moves between loading, success and error, the
 * invoice button swaps its icon, text and click handler. Once the invoice is ready, a tap either
 * opens an existing file or asks the user where to create one, writes it, then hands it to an
 * external viewer.
 */
package com.lorrilix.core.receipts.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityReceiptDetailsBinding

import com.lorrilix.core.IntentProvider
import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog
import com.lorrilix.core.db.greendao.OrderPosition
import com.lorrilix.core.db.greendao.OrderPromotion
import com.lorrilix.core.payment.success.ReceiptDisplayable
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

import kotlinx.coroutines.launch

internal class ReceiptDetailsActivity : LorrilixBaseActivity() {

    private lateinit var binding: ScActivityReceiptDetailsBinding

    /**
     * Lazy, so the intent is read on first use in onCreate; a missing extra becomes an empty
     * string through orEmpty rather than null.
     */
    private val viewModel: ReceiptDetailsViewModel by lazy {
        ViewModelProvider(
            this,
            ReceiptDetailsViewModelFactory(
                intent.getStringExtra(RECEIPT_ID_EXTRA).orEmpty(),
                intent.getStringExtra(TRANSACTION_ID_EXTRA).orEmpty(),
            ),
        )[ReceiptDetailsViewModel::class.java]
    }
    private val receiptPositionAdapter = ReceiptPositionAdapter()
    /**
     * Registered at construction because the Activity Result API requires registration before the
     * activity is started. The launcher takes a suggested file name, and the callback receives the
     * chosen Uri, or null if the user cancels.
     */
    private val actionCreateDocument: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.CreateDocument(),
        ::onDocumentPicked,
    )

    /**
     * Set in onCreate from the configured factory; reading it before that throws.
     */
    private lateinit var receiptDetailsView: ReceiptDetailsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScActivityReceiptDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            ardArrowImg.setLorrilixImage(LorrilixImage.CHEVRON_GRAY)
            button.setIcon(LorrilixImage.RECEIPT)
            button.applyButtonStyle(StylesheetProvider.stylesheet.primaryButtonStyle)
        }

        // Built for the receipt details embedding context, sized to full width and wrapped height,
        // then placed inside the slip's bottom zig-zag container.
        receiptDetailsView = ReceiptDetailsViewFactoryProvider.factory
            .createView(this, ReceiptDetailsViewFactory.EmbeddingContext.RECEIPT_DETAILS)
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
            }

        binding.receiptSlip.bottomZigZag.addView(receiptDetailsView)

        setupToolbar()

        val dividerColor = ContextCompat.getColor(this, R.color.lorrilix_divider_gray)
        // The divider height dimension is passed as the decoration's line thickness.
        val dividerWidth = binding.recycler.resources.getDimensionPixelSize(R.dimen.divider_height)
        binding.recycler.addItemDecoration(ReceiptPositionDividerDecoration(dividerColor, dividerWidth, 0))
        binding.recycler.adapter = receiptPositionAdapter

        // The invoice is prepared only when the button stays visible: the resource flag allows it
        // and the view model reports the receipt as available.
        if (resources.getBoolean(R.bool.receiptDetailsHideInvoiceButton) || !viewModel.isReceiptAvailable) {
            binding.button.isVisible = false
        } else {
            viewModel.prepareInvoice()
        }

        // Posting defers the scroll until after layout, so the screen opens at the top even after
        // the content above has been added.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, 0)
        }

        // Observers are tied to this activity's lifecycle, so the callbacks run only while it is
        // at least started.
        viewModel.getOrderPositions().observe(this, ::onPositionsChanged)
        viewModel.getOrderPromotion().observe(this, ::onPromotionsChanged)
        viewModel.getReceiptDisplayable().observe(this, ::onPaymentDetailsChanged)
        viewModel.getInvoiceDownloaded().observe(this, ::onFileDownloadStatusChanged)
    }

    override fun onPause() {
        // Polling stops before the superclass pause so no updates arrive while the screen is in
        // the background.
        viewModel.stopPolling()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The screen view is tracked only if the receipt has already been delivered; when the
        // value is still null, nothing is sent for that resume.
        viewModel.getReceiptDisplayable().value?.let { receipt ->
            Track.screenView(
                TrackingEvent.ScreenView.InvoiceDetails(
                    TrackingEvent.ScreenView.InvoiceDetailsData(receipt)
                )
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()

        return true
    }

    private fun onPositionsChanged(orderPositions: List<OrderPosition>) {
        receiptPositionAdapter.positions = orderPositions
    }

    private fun onPromotionsChanged(promotions: List<OrderPromotion>) {
        setPromotionDetails(promotions)
    }

    private fun onPaymentDetailsChanged(receiptDisplayable: ReceiptDisplayable) {
        setPaymentDetails(receiptDisplayable)
    }

    /**
     * Registers the lifecycle scope on the view before binding, and repeats both steps each time a
     * new receipt arrives.
     */
    private fun setPaymentDetails(receiptDisplayable: ReceiptDisplayable) {
        receiptDetailsView.apply {
            registerCoroutineScope(lifecycleScope)
            bind(receiptDisplayable)
            showBarcodeInfoBelow(true)
        }
    }

    /**
     * For a null or empty list the promotion row keeps its default visibility and the total is
     * left unchanged; visibility is set to true here and never reset.
     */
    private fun setPromotionDetails(promotions: List<OrderPromotion>?) {
        if (promotions.isNullOrEmpty()) {
            return
        }

        binding.promotionLayout.isVisible = true

        binding.promotionLayout.setOnClickListener {
            startActivity(
                IntentProvider.receiptPromotionIntentFactory.createIntent(
                    this,
                    promotions
                )
            )
        }

        // Sums every promotion value, for example values 150 and 200 give 350, then formats that
        // sum as a price.
        val totalAmount = promotions.sumOf { it.value }
        binding.totalText.text = PriceFormatter.format(totalAmount)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun onDocumentPicked(uri: Uri?) {
        // A null Uri means the document picker was cancelled, so nothing is written.
        uri ?: return

        // Runs in the lifecycle scope so the work is cancelled with the activity; the viewer opens
        // only after createInvoiceDocument has returned.
        lifecycleScope.launch {
            viewModel.createInvoiceDocument(uri)
            showInvoiceUsingExternalApp(uri)
        }
    }

    /**
     * Attached as the click handler only in the downloaded state. A known Uri whose file still
     * exists is opened directly; otherwise the picker starts with a default name built from the
     * current time in milliseconds.
     */
    private fun onInvoiceClicked(view: View) {
        Track.action(TrackingEvent.Action.TapInvoicePDF)

        val invoiceUri = viewModel.getInvoiceUri()

        if (invoiceUri != null && viewModel.fileExistsAtUri(invoiceUri)) {
            showInvoiceUsingExternalApp(invoiceUri)
        } else {
            actionCreateDocument.launch(
                getString(
                    R.string.screenInvoiceDetailsInvoiceDefaultFileName,
                    System.currentTimeMillis()
                )
            )
        }
    }

    private fun showInvoiceUsingExternalApp(invoiceUri: Uri) {
        // The read grant lets the receiving app open the content Uri without holding its own
        // permission to it.
        val showInvoiceIntent = Intent(Intent.ACTION_VIEW).apply {
            data = invoiceUri
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            startActivity(showInvoiceIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.screenInvoiceDetailsInvoiceErrorOpening, Toast.LENGTH_LONG).show()
        }
    }

    private fun onFileDownloadStatusChanged(resource: Resource<*>) {
        // Only the first component, the status, is used; any status other than the three handled
        // ones leaves the button unchanged.
        val (status) = resource
        when (status) {
            ResourceStatus.SUCCESS -> showFileDownloaded()
            ResourceStatus.LOADING -> showFileDownloading()
            ResourceStatus.ERROR -> showFileDownloadError()
            else -> Unit
        }
    }

    /**
     * Loading state clears the icon and text and shows the spinner; a tap explains the wait
     * instead of starting another download.
     */
    private fun showFileDownloading() = binding.button.apply {
        setIcon(0)
        setLoading(true)
        setText(null as String?)
        setOnClickListener(::onDownloadingClicked)
    }

    private fun showFileDownloaded() = binding.button.apply {
        setIcon(LorrilixImage.RECEIPT)
        setLoading(false)
        setText(R.string.screenInvoiceDetailsInvoiceDownload)
        setOnClickListener(::onInvoiceClicked)
    }

    /**
     * Error state shows a warning icon and retry text; a tap opens a popup whose retry action asks
     * the view model to download again.
     */
    private fun showFileDownloadError() = binding.button.apply {
        setIcon(LorrilixImage.WARNING)
        setLoading(false)
        setText(R.string.sc_receipts_details_error_retry)
        setOnClickListener(::onErrorInfoClicked)
    }

    private fun onDownloadingClicked(view: View) {
        showDownloadingInfoPopup()
    }

    private fun onErrorInfoClicked(view: View) {
        showErrorInfoPopup()
    }

    private fun showDownloadingInfoPopup() {
        // The OK action has an empty handler.
        CustomDialog.Builder(this, supportFragmentManager)
            .setTitle(R.string.screenInvoiceDetailsInvoicePopupMessageTitle)
            .setMessage(R.string.screenInvoiceDetailsInvoicePopupMessageDescription)
            .addAction(
                Action.Default(
                    getString(R.string.sc_button_ok)
                ) { }
            ).show()
    }

    private fun showErrorInfoPopup() {
        CustomDialog.Builder(this, supportFragmentManager)
            .setTitle(R.string.screenInvoiceDetailsInvoicePopupErrorTitle)
            .setMessage(R.string.screenInvoiceDetailsInvoicePopupErrorDescription)
            .addAction(
                Action.Cancel(
                    getString(R.string.sc_button_cancel)
                )
            ).addAction(
                Action.Default(
                    getString(R.string.sc_receipts_details_error_retry)
                ) { viewModel.retryFileDownload() }
            ).show()
    }

    companion object {
        private const val RECEIPT_ID_EXTRA: String = "receipt_id_extra"
        private const val TRANSACTION_ID_EXTRA: String = "transaction_id_extra"

        /**
         * Null ids are stored as null extras, which the view model factory later receives as empty
         * strings.
         */
        fun createIntent(context: Context?, receiptId: String?, transactionId: String?): Intent {
            return Intent(context, ReceiptDetailsActivity::class.java).apply {
                putExtra(RECEIPT_ID_EXTRA, receiptId)
                putExtra(TRANSACTION_ID_EXTRA, transactionId)
            }
        }
    }

}
