/*
 * Shows one payment attempt as stacked layers: a WebView that loads the payment page, a native
 * card form that can be placed over it, and a waiting screen, with a loading bar until the web
 * view is revealed. processPayment gives the callback URLs to PayWebViewClient and then loads the
 * redirect URL. Each finished page is compared with those URLs to report cancel, failure or
 * success, and the first other page is reported as the initial load. A connection or timeout error
 * on the main page stops loading and ends the payment, and from then on finished pages report
 * nothing. Every outcome goes out through ProcessingPaymentListener.
 */
package com.lorrilix.core.payment.processing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutProcessingPaymentViewBinding
import com.lorrilix.core.networking.payment.CallbackURLs
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse
import com.lorrilix.core.payment.card.CreditCardInfo
import com.lorrilix.core.payment.card.CreditCartView
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.resource.ResourceError

class ProcessingPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CreditCartView.CreditCartListener {


    private val binding: ScLayoutProcessingPaymentViewBinding
    private var payWebViewClient: PayWebViewClient? = null
    private var processingPaymentListener: ProcessingPaymentListener? = null
    /**
     * Stored until a card form is created, when showCreditCard passes it on; later changes do not
     * reach a form that already exists.
     */
    private var realPaymentAllowed = false

    private var creditCartView: CreditCartView? = null
    private var waitingPaymentResolutionView: WaitingPaymentResolutionView? = null
    /**
     * Set when a main-page connection or timeout error is handled and never reset, so no finished
     * page of this view reports anything after that.
     */
    private var handledError = false

    // Confirms every JavaScript dialog of the payment page so that none is shown
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            result.confirm()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            result.confirm()
            return true
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult,
        ): Boolean {
            result.confirm()
            return true
        }

        override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
            result.confirm()
            return true
        }
    }

    init {
        // The layout is inflated into this FrameLayout before binding, so the binding refers to
        // children of this view.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_processing_payment_view, this)
        binding = ScLayoutProcessingPaymentViewBinding.bind(this)

        payWebViewClient = PayWebViewClient()
        binding.paymentWebView.settings.javaScriptEnabled = true
        binding.paymentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.paymentWebView.webViewClient = payWebViewClient!!
        binding.paymentWebView.webChromeClient = mWebChromeClient
    }

    inner class PayWebViewClient : WebViewClient() {

        /**
         * Null until processPayment runs. While it is null, onPageFinished reports nothing, not
         * even the initial load.
         */
        private var mCallbackURLs: CallbackURLs? = null
        private var mIsFirstUrlLoaded = false

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (handledError) {
                return
            }

            val callbackURLs = mCallbackURLs ?: return
            // Matching uses exact string equality, so a URL that differs from a callback URL in
            // any character, such as an added query, counts as an ordinary page.
            when (url) {
                callbackURLs.cancelUrl -> {
                    processingPaymentListener?.onPaymentCancel()
                }
                callbackURLs.failureUrl -> {
                    processingPaymentListener?.onPaymentFailure(ResourceError.Type.PAYMENT_FAILED)
                }
                callbackURLs.successUrl -> {
                    processingPaymentListener?.onPaymentSuccess()
                }

                else -> {
                    // Only the first ordinary page triggers onInitialPageLoaded. For example, page
                    // A, then page B, then successUrl gives one initial-load call for A and one
                    // success call, and nothing for B.
                    if (!mIsFirstUrlLoaded) {
                        mIsFirstUrlLoaded = true
                        processingPaymentListener?.onInitialPageLoaded()
                    }
                }
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // Only connection and timeout errors of the main page end the payment. Other errors get
            // default handling. This overload is also called for subresource failures, not only the
            // main page.
            val handled = request.isForMainFrame && handleError(error.errorCode)
            if (!handled) {
                super.onReceivedError(view, request, error)
            }
        }

        /**
         * This older overload only falls through to default handling and never ends the payment.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * Returns true only for ERROR_CONNECT and ERROR_TIMEOUT. In those cases it first stops
         * loading, reports the matching failure type and sets handledError. Any other code returns
         * false and changes nothing.
         */
        private fun handleError(errorCode: Int): Boolean {
            return when (errorCode) {
                ERROR_CONNECT -> {
                    binding.paymentWebView.stopLoading()
                    processingPaymentListener?.onPaymentFailure(ResourceError.Type.CONNECTION)
                    handledError = true
                    true
                }

                ERROR_TIMEOUT -> {
                    binding.paymentWebView.stopLoading()
                    processingPaymentListener?.onPaymentFailure(ResourceError.Type.TIMEOUT)
                    handledError = true
                    true
                }

                else -> {
                    false
                }
            }
        }

        /**
         * Passing null turns off all status reporting, including the initial-load report.
         */
        fun setStatusUrls(callbackURLs: CallbackURLs?) {
            mCallbackURLs = callbackURLs
        }
    }

    /**
     * onScanCreditCard has an empty default, so implementers such as DoPaymentInWebviewFragment
     * need not override it.
     */
    interface ProcessingPaymentListener {
        fun onInitialPageLoaded()
        fun onCreditCardSubmit()
        fun onPaymentSuccess()
        fun onPaymentCancel()
        fun onPaymentFailure(type: ResourceError.Type)
        fun onScanCreditCard() {}
    }

    fun processPayment(redirectResponse: PaymentRedirectResponse) {
        // The status URLs are set before loading starts, so the first finished page is already
        // checked against them. If redirectUrl is null, nothing loads and only the URLs are
        // stored.
        payWebViewClient?.setStatusUrls(redirectResponse.statusUrl)
        redirectResponse.redirectUrl?.let { binding.paymentWebView.loadUrl(it) }
    }

    private fun hideLoading() {
        CommonAnimator()
            .hideViews(true, binding.apLoadingPb)
            .start()
    }

    fun showCreditCard(confirmationText: String?, infoMessageText: String?) {
        // Each call creates a new form, points creditCartView at it, adds it above the existing
        // children and records an AddPaymentMethod screen view.
        creditCartView = CreditCartView(context)
        creditCartView?.setCreditCartListener(this)
        creditCartView?.setConfirmationText(confirmationText)
        creditCartView?.setInfoMessage(infoMessageText)
        creditCartView?.setAllowRealPayment(realPaymentAllowed)
        addView(creditCartView)
        creditCartView?.showCreditCardForm()
        Track.screenView(TrackingEvent.ScreenView.AddPaymentMethod)
    }

    private fun removeCreditCard() {
        // The view is detached and the field cleared only inside the callback passed to
        // removeCreditCardForm. If no form is shown, nothing happens.
        creditCartView?.removeCreditCardForm {
            removeView(creditCartView)
            creditCartView = null
        }
    }

    fun showWaitingForPaymentResolution(message: String?) {
        // The card form is removed before the waiting screen is added.
        removeCreditCard()
        waitingPaymentResolutionView = WaitingPaymentResolutionView(context)
        waitingPaymentResolutionView!!.setTitle(waitingPaymentResolutionView!!.context.getString(R.string.sc_ready_to_check_out))
        waitingPaymentResolutionView!!.setMessage(message)
        addView(waitingPaymentResolutionView)
        waitingPaymentResolutionView!!.showWaitingForPaymentView()
    }

    private fun removeWaitingForPaymentResolution() {
        // As with the card form, the view is detached and the field cleared only inside the
        // callback. If no waiting screen is shown, nothing happens.
        waitingPaymentResolutionView?.removeWaitingForPaymentView {
            removeView(waitingPaymentResolutionView)
            waitingPaymentResolutionView = null
        }
    }

    fun showWebView() {
        // Reveals the web view, hides the loading bar and removes the waiting screen. A card form
        // that is still shown stays in place.
        binding.paymentWebView.visibility = VISIBLE
        hideLoading()
        removeWaitingForPaymentResolution()
    }

    fun stopLoading() {
        binding.paymentWebView.stopLoading()
    }

    private fun submitCreditCardInfoToWebView(creditCardInfo: CreditCardInfo) {
        binding.paymentWebView.evaluateJavascript(
            "document.getElementById(\"cardholder\").value = \"" + creditCardInfo.holder + "\";"
        ) { }
        binding.paymentWebView.evaluateJavascript(
            "document.getElementById(\"pan\").value = \"" + creditCardInfo.number + "\";"
        ) { }
        binding.paymentWebView.evaluateJavascript(
            "document.getElementById(\"expMonth\").value = \"" + creditCardInfo.expMonth + "\";"
        ) { }
        binding.paymentWebView.evaluateJavascript(
            "document.getElementById(\"expYear\").value = \"" + creditCardInfo.expYear + "\";"
        ) { }
        binding.paymentWebView.evaluateJavascript(
            "document.getElementById(\"cvc\").value = \"" + creditCardInfo.cvv + "\";"
        ) { }
        binding.paymentWebView.evaluateJavascript(
            "document.wcp_form.submit();"
        ) { }
    }

    override fun onCreditCardSubmit(creditCardInfo: CreditCardInfo?) {
        // A null card info is ignored. Otherwise the data is written into the page first, and only
        // then is the listener told.
        if (creditCardInfo != null) {
            submitCreditCardInfoToWebView(creditCardInfo)
            processingPaymentListener?.onCreditCardSubmit()
        }
    }

    /** Fills the shown card form with a scanned card. */
    fun setCreditCardDetails(creditCard: io.card.payment.CreditCard) {
        creditCartView?.setCreditCardDetails(creditCard)
    }

    fun setAllowRealPayment(allowRealPayment: Boolean) {
        realPaymentAllowed = allowRealPayment
    }

    fun setProcessingPaymentListener(processingPaymentListener: ProcessingPaymentListener?) {
        // Callbacks reach the listener through safe calls, so passing null makes events be dropped
        // rather than fail.
        this.processingPaymentListener = processingPaymentListener
    }
}
