/*
 * On each page start, shows the new URL (empty if null) and clears the title, so the previous
 * page's title is not shown before the new one arrives.
 */
package de.ralmetra.app.android.ui.shared

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import de.ralmetra.app.android.databinding.FragmentBrowserInSheetBinding

class BrowserInSheetWebViewClient(
    private val binding: FragmentBrowserInSheetBinding
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        binding.webViewUrl.text = url ?: ""
        binding.webViewTitle.text = ""
    }
}
