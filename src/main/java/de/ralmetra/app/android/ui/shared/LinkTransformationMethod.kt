/*
 * Turns web URLs in a TextView's text into CustomTabsURLSpan links, each carrying the given style
 * and an RsmUriHandler for the view's context.
 */
package de.ralmetra.app.android.ui.shared

import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import de.ralmetra.app.browser.RsmUriHandler

internal class LinkTransformationMethod(private val style: TextLinkStyle) : TransformationMethod {

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        // Only a TextView has text that Linkify can scan, so any other view gets the source back
        // unchanged.
        if (view !is TextView) return source
        // Linkify works on the view's current text, not on source, and adds a URLSpan for each web
        // URL it finds.
        Linkify.addLinks(view, Linkify.WEB_URLS)
        val text = view.text ?: return source
        if (text !is Spannable) return source
        // Each URLSpan is replaced by a CustomTabsURLSpan over the same start and end, keeping its
        // url.
        text.getSpans(0, view.length(), URLSpan::class.java).reversed().forEach {
            val start = text.getSpanStart(it)
            val end = text.getSpanEnd(it)

            val url = it.url
            text.removeSpan(it)
            text.setSpan(
                CustomTabsURLSpan(
                    url,
                    style,
                    RsmUriHandler(view.context)
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return text
    }
}
