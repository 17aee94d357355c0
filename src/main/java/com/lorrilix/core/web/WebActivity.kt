/*
 * Shows a URL in a web view: createIntent packs the title and URL into extras, and onCreate reads
 * them back, sets the toolbar and loads the page.
 */
package com.lorrilix.core.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible

import at.quaratro.common.databinding.ScActivityWebBinding

class WebActivity : AppCompatActivity() {
    private lateinit var binding: ScActivityWebBinding

    /**
     * A missing extra becomes an empty string, because loadUrl takes a non-null String.
     */
    private fun getUrlExtra(): String {
        return intent.getStringExtra(URL_EXTRA) ?: ""
    }

    private fun setupToolbar() {
        val title = intent.getStringExtra(TITLE_EXTRA)
        binding.c.title = title
        setSupportActionBar(binding.c)
    }

    /**
     * binding must be assigned before setupToolbar, which reads it through a lateinit property,
     * and the client is set before loadUrl so the first finish callback is caught.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        binding.d.settings.javaScriptEnabled = true

        binding.d.webViewClient = object : WebViewClient() {
            // Runs after every finished load, hiding b and showing d.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.b.isGone = true
                binding.d.isVisible = true
            }
        }

        binding.d.settings.domStorageEnabled = true
        binding.d.loadUrl(getUrlExtra())
    }

    /**
     * Treats up navigation as a back press and returns true to mark it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Because these keys are private, only code inside WebActivity can write or read the
         * extras.
         */
        private const val TITLE_EXTRA = "title_extra"
        private const val URL_EXTRA = "url_extra"

        @JvmStatic
        fun createIntent(
            context: Context,
            title: String,
            url: String
        ): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra(TITLE_EXTRA, title)
                putExtra(URL_EXTRA, url)
            }
        }
    }
}
