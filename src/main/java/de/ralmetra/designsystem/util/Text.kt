/*
 * Converts an HTML string into Compose styled text, with line breaks separating list items.
 */
package de.ralmetra.designsystem.util

import android.text.Html
import androidx.compose.ui.text.AnnotatedString
import de.ralmetra.toolbox.android.compose.toAnnotatedString

fun fromHtml(html: String): AnnotatedString = Html.fromHtml(
    html,
    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
).toAnnotatedString()
