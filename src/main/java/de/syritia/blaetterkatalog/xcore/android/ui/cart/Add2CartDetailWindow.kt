/*
 * Shows a web page in a dialog sized to 90 percent of the screen, with a cancel button that closes
 * it. The caller sets the page address through setAdd2CartUrl before the dialog is shown. The
 * address is kept in saved state so that a recreated dialog loads the same page.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import de.syritia.blaetterkatalog.xcore.android.R

class Add2CartDetailWindow : AppCompatDialogFragment() {

    private var add2CartUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(ADD2CART_URL)) {
            add2CartUrl = savedInstanceState.getString(ADD2CART_URL)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ADD2CART_URL, add2CartUrl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_2_cart_detail_dialog, container, false)
        val webView = view.findViewById<WebView>(R.id.add_2_cart_detail_webview)!!
        val btnCancel = view.findViewById<TextView>(R.id.add_2_cart_detail_button_cancel)!!

        // With no address set, an empty string is loaded.
        val url = add2CartUrl ?: ""
        webView.loadUrl(url)

        webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()

        btnCancel.setOnClickListener { dismissWindow() }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Resizes the window each time the dialog resumes; on a 1080 x 1920 screen this gives 972
        // x 1728 pixels.
        dialog?.window?.let { window ->
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.90).toInt()

            window.setLayout(width, height)
        }
    }

    fun setAdd2CartUrl(add2CartUrl: String) {
        this.add2CartUrl = add2CartUrl
    }

    private fun dismissWindow() {
        dismiss()
    }

    companion object {
        private const val ADD2CART_URL = "ADD2CART_URL"
        const val ADD2CART_DETAIL_WINDOW = "ADD2CART_DETAIL_WINDOW"
    }
}
