/*
 * Parses nullable HTML into a Spanned in legacy mode. Newlines first become <br /> so line breaks
 * survive parsing. Null or empty input yields an empty SpannedString.
 */
package de.ralmetra.toolbox.android.text

import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty

object HtmlCompat {

    fun fromHtml(source: String?): Spanned = source
        ?.takeIf { it.isNotNullOrEmpty() }
        ?.replace("\n", "<br />")
        ?.let { html ->
            Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY
            )
        } ?: SpannedString("")
}
