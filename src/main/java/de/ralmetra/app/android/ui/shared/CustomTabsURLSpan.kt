/*
 * A URL span that hands both its tap and its look to others: clicks go to the given URI handler,
 * and drawing uses the given link style.
 */
package de.ralmetra.app.android.ui.shared

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import de.ralmetra.app.browser.RsmUriHandler

class CustomTabsURLSpan(
    urlString: String,
    private val style: TextLinkStyle,
    private val uriHandler: RsmUriHandler
) : URLSpan(urlString) {

    override fun onClick(widget: View) {
        uriHandler.openUri(url)
    }

    /**
     * The super call is left out, so URLSpan's default link color and underline never apply; only
     * applyStyle shapes the text.
     */
    @SuppressLint("MissingSuperCall")
    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, style)
    }
}
