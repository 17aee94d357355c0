/*
 * A WebView client that restores a scroll position when a page finishes loading and notifies
 * optional callbacks. Every link is handed to Browser instead of loading inside the WebView.
 */
package de.ralmetra.app.android.core

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

open class RalmetraWebViewClient(activity: Activity, private val scrollY: Int, private val callbacks: Callbacks?) : WebViewClient() {

    /**
     * A weak reference, so this client does not keep a finished activity in memory.
     */
    private val activityRef = WeakReference(activity)

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        view.scrollTo(0, scrollY)
        callbacks?.onPageLoaded()
    }

    /**
     * Always returns true, so the WebView never navigates by itself; if the activity is gone, the
     * link is ignored.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val activity = activityRef.get()
        val uri = request.url
        (activity)?.let { Browser(activity).openUri(uri) }
        return true
    }

    /**
     * This is the older String-based overload, with the same behaviour.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val activity = activityRef.get()
        val uri = Uri.parse(url)
        if (activity != null) {
            Browser(activity).openUri(uri)
        }
        return true
    }

    interface Callbacks {
        /**
         * Invoked when the page become loaded.
         */
        fun onPageLoaded()
    }
}
