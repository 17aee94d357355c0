/*
 * Loads an HTML string resource, parses it with Html.fromHtml and puts it on the given TextView
 * via applyClickableSpans, which forwards link clicks to onLinkClicked.
 */
package de.ralmetra.app.android.ui.newsletter

import android.content.Context
import android.text.Html
import android.widget.TextView
import de.ralmetra.app.android.ui.shared.applyClickableSpans

object NewsletterUtils {
    fun setHtmlDescription(context: Context, newsletterDescription: TextView, stringResId: Int, onLinkClicked: () -> Unit) {
        val htmlString = context.getString(stringResId)
        val formattedText = Html.fromHtml(htmlString)
        newsletterDescription.applyClickableSpans(formattedText) { onLinkClicked() }
    }
}
