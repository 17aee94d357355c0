/*
 * Shows a web page under a toolbar. createIntent stores the title and URL as extras, and onCreate
 * inflates the binding, reads both extras back, sets the toolbar title and loads the URL into the
 * WebView with JavaScript enabled.
 */
package de.ralmetra.app.android.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.databinding.WebviewActivityBinding

class WebViewActivity : BaseActivity() {
    lateinit var title: String
    lateinit var url: String
    lateinit var toolbar: Toolbar
    lateinit var webview: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: WebviewActivityBinding = WebviewActivityBinding.inflate(layoutInflater)

        setContentView(binding.getRoot())

        toolbar = binding.appBar.toolbar

        webview = binding.webView

        val intent: Intent? = getIntent()
        if (intent != null) {
            // A missing extra becomes an empty string.
            title = intent.getStringExtra("extra_toolbar_title") ?: ""
            url = intent.getStringExtra("extra_url") ?: ""
        }

        setToolbarTitle(title)
        // The toolbar's navigation button goes through onSupportNavigateUp.
        toolbar.setNavigationOnClickListener { onSupportNavigateUp() }
        // This is set before loadUrl so that it applies to the first page load.
        webview.getSettings().javaScriptEnabled = true
        webview.loadUrl(url)
    }

    companion object Intents {
        // The extras are the ones onCreate reads.
        fun createIntent(context: Context, toolbarTitle: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra("extra_toolbar_title", toolbarTitle)
                .putExtra("extra_url", url)
    }
}
