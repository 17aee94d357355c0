/*
 * Shows the received page title. If the title is null or blank, ifBlank maps a blank one to null
 * and the navigation URL is shown instead.
 */
package de.ralmetra.app.android.ui.shared

import android.webkit.WebChromeClient
import android.webkit.WebView
import de.ralmetra.app.android.databinding.FragmentBrowserInSheetBinding

class BrowserInSheetWebChromeClient(
    private val binding: FragmentBrowserInSheetBinding,
    private val fragment: BrowserInSheetFragment
) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

        binding.webViewTitle.text = title?.ifBlank {
            null
        } ?: fragment.navArgs.url.toString()
    }
}
