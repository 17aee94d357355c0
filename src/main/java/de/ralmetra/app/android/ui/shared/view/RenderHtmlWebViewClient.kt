/*
 * Sends every link a WebView tries to load to RsmUriHandler.openUri and returns true, so the
 * WebView itself never navigates. Both overloads are final, so subclasses cannot bypass this
 * routing.
 */
package de.ralmetra.app.android.ui.shared.view

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.openUri

open class RenderHtmlWebViewClient : WebViewClient() {
    @Suppress("OverridingDeprecatedMember")
    final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        RsmUriHandler(view.context).openUri(url)
        return true
    }

    final override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        RsmUriHandler(view.context).openUri(request.url)
        return true
    }
}
