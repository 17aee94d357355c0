/*
 * Extension functions that make parts of a TextView's text clickable and styled. applyLinkActions
 * and applyClickableSpans rebuild the text as a SpannableStringBuilder holding
 * ThrottledClickableSpan ranges. applyLinkTransformation leaves the text alone and sets a
 * transformation method instead. Each of the three sets LinkMovementMethod so taps reach the
 * spans, and applyStyle is the painter those spans call for color, underline and weight.
 */
package de.ralmetra.app.android.ui.shared

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

fun TextView.applyLinkActions(vararg actions: TextLinkAction) {
    // Without LinkMovementMethod, taps are not delivered to ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()

    val context = context
    val text = text
    val spannable = SpannableStringBuilder(text)

    actions.forEach { action ->
        val string = action.text.invoke(context)
        // Only the first occurrence of each action's text is linked, and an action whose text is
        // absent is skipped. For example, "Read the terms" with action text "terms" gives start 9
        // and end 14.
        val start = spannable.toString().indexOf(string)
        if (start == -1) return@forEach

        val end = start + string.length
        // A style is resolved from the theme separately for each action that has none.
        val linkStyle = action.style ?: TextLinkStyle.create(context)
        val spannableString = ThrottledClickableSpan(action.action, linkStyle)
        spannable.setSpan(
            spannableString,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // The builder keeps the spans of the original text, so earlier styling stays alongside the new
    // links.
    this.text = spannable
}

fun TextView.applyLinkTransformation() {
    val textLinkStyle = TextLinkStyle.create(context)
    // The transformation works at display time, so text set later is also transformed.
    val transformationMethod = LinkTransformationMethod(textLinkStyle)
    this.transformationMethod = transformationMethod
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.applyClickableSpans(
    source: Spanned,
    onClick: (String) -> Unit
) {
    val textLinkStyle = TextLinkStyle.create(context)
    movementMethod = LinkMovementMethod.getInstance()

    // Only the plain characters of source are kept. Its other spans are dropped, and each
    // ClickableSpan is replaced by a throttled one.
    val target = source.toString()
    val spannableString = SpannableStringBuilder(target)

    val links = source.getSpans(0, source.length, ClickableSpan::class.java)
    for (link in links) {
        val start = source.getSpanStart(link)
        val end = source.getSpanEnd(link)
        // Reusing the original flags lets each new span extend at its ends like the one it
        // replaces.
        val flags = source.getSpanFlags(link)

        // onClick receives the linked characters themselves; for example, a span over "help" calls
        // onClick("help").
        val tag = source.subSequence(start, end).toString()
        spannableString.setSpan(
            ThrottledClickableSpan({ onClick(tag) }, textLinkStyle),
            start,
            end,
            flags
        )
    }

    text = spannableString
}

fun applyStyle(paint: TextPaint, style: TextLinkStyle) {
    paint.color = style.color
    paint.isUnderlineText = style.isUnderlined
    when (style.typeface) {
        TextLinkStyle.Typeface.NORMAL -> {
            paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        TextLinkStyle.Typeface.BOLD -> {
            paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // The paint keeps whatever typeface the text view already set.
        TextLinkStyle.Typeface.DEFAULT -> {
            // nothing to do here
        }
    }
}

/**
 * Shows [text] and makes the whole text view the link: a tap anywhere on it calls [onClick].
 */
fun TextView.setTextLink(text: CharSequence, onClick: () -> Unit) {
    this.text = text
    setOnClickListener { onClick() }
}
