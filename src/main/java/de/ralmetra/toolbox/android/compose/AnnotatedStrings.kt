/*
 * Bridges Android span-based text into Compose. It copies a Spanned's characters into an
 * AnnotatedString, then turns each supported span into a SpanStyle or link over the same range.
 */
@file:JvmName("AnnotatedStrings")

package de.ralmetra.toolbox.android.compose

import androidx.compose.ui.text.AnnotatedString

/**
 * A single shared value for empty text. This is possible because an AnnotatedString cannot be
 * changed after it is built.
 */
val ANNOTATED_STRING_EMPTY = AnnotatedString("")

/**
 * Carries the text of a Spanned (for example from Html.fromHtml) over with its bold, italic,
 * underline, strike-through, colour and link spans; other spans are dropped.
 */
fun android.text.Spanned.toAnnotatedString(): AnnotatedString = androidx.compose.ui.text.buildAnnotatedString {
    val spanned = this@toAnnotatedString
    append(spanned.toString())
    // The whole text is appended at offset 0 of an empty builder, so span offsets from the Spanned
    // can be used unchanged. Asking for Any returns every span, and the when below picks the
    // supported ones.
    for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        // StyleSpan.style is a bit mask, so BOLD_ITALIC sets both weight and style. A NORMAL style
        // adds a SpanStyle with neither set, and unmatched span types add nothing.
        when (span) {
            is android.text.style.StyleSpan -> addStyle(
                androidx.compose.ui.text.SpanStyle(
                    fontWeight = if (span.style and android.graphics.Typeface.BOLD != 0) androidx.compose.ui.text.font.FontWeight.Bold else null,
                    fontStyle = if (span.style and android.graphics.Typeface.ITALIC != 0) androidx.compose.ui.text.font.FontStyle.Italic else null,
                ),
                start, end,
            )
            is android.text.style.UnderlineSpan -> addStyle(androidx.compose.ui.text.SpanStyle(textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline), start, end)
            is android.text.style.StrikethroughSpan -> addStyle(androidx.compose.ui.text.SpanStyle(textDecoration = androidx.compose.ui.text.style.TextDecoration.LineThrough), start, end)
            is android.text.style.ForegroundColorSpan -> addStyle(androidx.compose.ui.text.SpanStyle(color = androidx.compose.ui.graphics.Color(span.foregroundColor)), start, end)
            is android.text.style.URLSpan -> addLink(androidx.compose.ui.text.LinkAnnotation.Url(span.url), start, end)
        }
    }
}
