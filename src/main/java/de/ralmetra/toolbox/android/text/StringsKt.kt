/*
 * Builds spannable text by placing a fresh span on each occurrence of a substring.
 * createLinkedText uses this to make every occurrence of a phrase clickable with chosen
 * underlining, and toUri wraps Uri.parse.
 */
@file:JvmName("StringsKt")

package de.ralmetra.toolbox.android.text

import android.net.Uri
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

inline fun CharSequence.applySpanToMatches(
    subString: String,
    ignoreCase: Boolean,
    crossinline span: () -> Any,
): SpannableString {
    val spannableString = SpannableString(this)

    // An empty substring would match at every index, so the copy is returned without spans.
    if (subString.isEmpty()) return spannableString

    val startIndicesOfMatches = mutableSetOf<Int>()

    // Searching from each index finds every start, overlapping ones included, and the set drops
    // repeats. For example, "aaa" with "aa" gives starts 0 and 1.
    for (index in indices) {
        with(indexOf(string = subString, startIndex = index, ignoreCase = ignoreCase)) {
            if (this > -1) {
                startIndicesOfMatches.add(this)
            }
        }
    }


    // span() is called once per match because one span object can occupy only one range in a
    // Spannable.
    startIndicesOfMatches.forEach { startIndex ->
        spannableString.setSpan(
            span(),
            startIndex,
            startIndex + subString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}

/**
 * The text with [linkText] (each place it stands) made clickable, underlined as [underline] says, calling [onClick].
 */
fun createLinkedText(text: String, linkText: String, underline: Boolean, onClick: () -> Unit): CharSequence =
    text.applySpanToMatches(linkText, false) {
        object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The default link drawing sets the link colour and an underline. This line then
                // overrides the underline with the flag.
                ds.isUnderlineText = underline
            }
        }
    }

inline fun String.toUri(): Uri = Uri.parse(this)
