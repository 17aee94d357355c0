/*
 * Shows the URL from the navigation arguments in a WebView inside a fullscreen bottom sheet. The
 * block passed to viewBinding enables JavaScript, installs a WebViewClient that shows the URL and
 * clears the title on each page start, and a WebChromeClient that fills in the title. It then
 * loads the URL. configureBehavior links WebView scrolling to the sheet behavior, and
 * onViewCreated applies a bottom-margin safe-space rule to the WebView.
 */
package de.ralmetra.app.android.ui.shared

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentBrowserInSheetBinding
import de.ralmetra.app.android.ui.account.legalnotes.BottomSheetScrollListener
import de.ralmetra.app.android.ui.shared.view.FullscreenBottomSheetDialogFragment
import de.ralmetra.app.android.ui.shared.view.RalmetraBottomSheetBehavior
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.fragment.viewBinding

@SuppressLint("SetJavaScriptEnabled")
class BrowserInSheetFragment : FullscreenBottomSheetDialogFragment(R.layout.fragment_browser_in_sheet) {

    val navArgs by navArgs<BrowserInSheetFragmentArgs>()

    val binding: FragmentBrowserInSheetBinding by viewBinding(
        FragmentBrowserInSheetBinding::bind
    ) { binding ->
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = BrowserInSheetWebViewClient(binding)
            webChromeClient = BrowserInSheetWebChromeClient(binding, this@BrowserInSheetFragment)
            // Loading starts as soon as this setup block runs, and navArgs must already hold the
            // URL.
            loadUrl(navArgs.url.toString())
        }
    }

    override fun configureBehavior(behavior: RalmetraBottomSheetBehavior<View>) {
        binding.webView.setOnScrollChangeListener(BottomSheetScrollListener(behavior, this, 1))
    }

    override fun createViewBinding(): ViewBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            webView.applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginBottom, 8)
        }
    }
}
