/*
 * Makes the first exact, case-sensitive occurrence of a substring in a TextView's current text
 * clickable, running the given handler when tapped.
 */
package com.lorrilix.util.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

fun TextView.addClickableSubstring(subString: String, handler: () -> Unit) {
    val startIndexTv = text.indexOf(subString)
    val endIndexTv = startIndexTv + subString.length
    val spannable = SpannableString(text)
    val clickable: ClickableSpan = ClickHandler(handler)
    spannable.setSpan(clickable, startIndexTv, endIndexTv, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    linksClickable = true
    isClickable = true
    // LinkMovementMethod routes touch events to the ClickableSpan; without it the span would not
    // react to taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannable
}
