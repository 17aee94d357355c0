/*
 * Forwards WebView page-start, page-finish and error callbacks to three injected listeners, each
 * invoked like a function. shouldOverrideUrlLoading records the URL of the latest main-frame
 * navigation. Both error callbacks compare the failing request's URL with that record to flag a
 * likely navigation failure, then wrap the error in a WebViewError for the error listener.
 */
package de.ralmetra.app.android.ui.cart

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A custom WebViewClient implementation to listen for page load completion or errors.
 */
class CheckoutWebViewClient(
    private val pageFinishedListener: CartCheckoutActions,
    private val pageStartedListener: CheckoutFragmentCallback,
    private val errorListener: CartSwitchCallback
) : WebViewClient() {

    /**
     * Set only in shouldOverrideUrlLoading and null until a main-frame request passes through it,
     * so errors before that are never flagged as navigation requests.
     */
    private var mainFrameUrl: Uri? = null

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinishedListener(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStartedListener(url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Only the URLs are compared, so a subresource whose URL equals the last main-frame URL is
        // flagged too, which is why the flag is only "likely".
        val isLikelyNavigationRequest = request.url == mainFrameUrl
        val webViewError = WebViewError.LoadingError(request, isLikelyNavigationRequest, error)
        errorListener(webViewError)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val isLikelyNavigationRequest = request.url == mainFrameUrl
        val webViewError = WebViewError.HttpError(request, isLikelyNavigationRequest, errorResponse)
        errorListener(webViewError)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Iframe and other subframe navigations leave the recorded URL unchanged.
        if (request.isForMainFrame) {
            mainFrameUrl = request.url
        }
        // Recording the URL is only a side effect; the default override decision is returned
        // unchanged.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
