/*
 * Intercepts window-open requests from the checkout page: user-gesture ones pass the tapped
 * element's hit-test value to RsmUriHandler, while others get the default WebChromeClient
 * handling.
 */
package de.ralmetra.app.android.ui.cart

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import de.ralmetra.app.browser.RsmUriHandler

internal class CheckoutWebChromeClient : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        if (!isUserGesture) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        val hitTestResult = view.hitTestResult

        // We only intercept link clicks.
        hitTestResult.extra?.let {
            RsmUriHandler(view.context).openUri(it)
        }
        // False tells the WebView that no window was created, so resultMsg is never sent.
        return false
    }
}
